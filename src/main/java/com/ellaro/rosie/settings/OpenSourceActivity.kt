package com.ellaro.rosie.settings

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.OpenSourceActivityLayoutBinding
import com.ellaro.rosie.settings.adapter.OpenSourceAdapter

/**
 * Lists the open-source libraries the app uses with their licences (from the settings screen).
 */
class OpenSourceActivity : AppCompatActivity() {

    private lateinit var binding: OpenSourceActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OpenSourceActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.settings_open_source_licenses)
        binding.toolbar.setNavigationOnClickListener { finish() }

        val titles = resources.getStringArray(R.array.open_source_titles)
        val licenses = resources.getStringArray(R.array.open_source_licenses)
        binding.openSourceRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.openSourceRecyclerView.adapter =
            OpenSourceAdapter(titles.indices.map { OpenSourceViewModel(titles[it], licenses[it]) })
    }
}
