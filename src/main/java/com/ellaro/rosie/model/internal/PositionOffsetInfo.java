/*
 * Wraps one int pager position with value-based equals, hashCode and toString. The no-argument
 * constructor leaves it at 0, and the package-private field has no setter.
 */
package com.ellaro.rosie.model.internal;

public class PositionOffsetInfo {
    int positionInPager;

    public PositionOffsetInfo() {
    }

    public PositionOffsetInfo(int positionInPager) {
        this.positionInPager = positionInPager;
    }

    public int getPositionInPager() {
        return positionInPager;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof PositionOffsetInfo))
            return false;
        final PositionOffsetInfo other = (PositionOffsetInfo) o;
        if (this.getPositionInPager() != other.getPositionInPager())
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getPositionInPager();
        return result;
    }

    @Override
    public String toString() {
        return "PositionOffsetInfo(positionInPager=" + this.getPositionInPager() + ")";
    }
}
