package com.ellaro.rosie.wsclient.model.dto.v5

class ReturnCodesComparator : Comparator<Int> {

    private val returnCodesPriority = listOf(101, 102, 103, 140, 120, 122, 211, 200, 1001)

    override fun compare(code1: Int?, code2: Int?): Int {
        val index1 = returnCodesPriority.indexOf(code1)
        val index2 = returnCodesPriority.indexOf(code2)
        // Codes absent from the priority list get index -1, so a known code compares before them;
        // two unknown codes compare as equal.
        return when (index2) {
            -1 -> if (index1 == -1) 0 else -1
            else -> if (index1 == -1) 1 else index1.compareTo(index2)
        }
    }
}
