/*
 * Shows RetrieveAnonymousTicketsFragment inside a bottom-sheet container with a titled toolbar and
 * reports views and dismissals to analytics. The companion's startActivity launches it for a
 * result and stores a source string in the intent. onCreate tracks a "shown" event with that
 * source attached as a context, and finish tracks a "dismiss" click.
 */
package com.ellaro.rosie.tickets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ellaro.rosie.base.BaseBottomSheetActivity
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.ContainerActivityLayoutBinding
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContext
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import javax.inject.Inject

class RetrieveAnonymousTicketsActivity : BaseBottomSheetActivity() {

    @Inject
    lateinit var bigBrother: BigBrother
    private lateinit var binding: ContainerActivityLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContainerActivityLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolBar(binding.toolbar)
        binding.toolbar.setTitle(R.string.retrieve_booking_header)

        val fragment = RetrieveAnonymousTicketsFragment.newInstance()
        // The false argument is passed through to loadFragmentNoAnim unchanged.
        loadFragmentNoAnim(fragment, false)

        // The shown event is tracked only when the intent carries a source string. A launch
        // without the extra records no view.
        intent?.getStringExtra(SOURCE_CONTEXT_STRING)?.let { source ->
            bigBrother.track(ContentViewEvent(
                category = Page.MANUAL_RETRIEVE_BOOKING,
                action = Action.SHOWN,
                label = "page",
                eventSpecificContexts = listOf(getSourceContext(source))
            ))
        }
    }

    /**
     * Overriding finish means every path that closes the activity this way logs a dismiss, not
     * only the user's close action.
     */
    override fun finish() {
        bigBrother.track(ContentViewEvent(
            category = Page.MANUAL_RETRIEVE_BOOKING,
            action = Action.CLICK,
            label = "dismiss",
        ))
        super.finish()
    }

    /**
     * Wraps the source in a non-optional SOURCE_CONTEXT whose payload map has the single key
     * "source".
     */
    private fun getSourceContext(source: String): SnowplowContext {
        val sourcePayload = hashMapOf<String, Any>(
            "source" to source
        )
        return object : SnowplowContext {
            override val payload: Map<String, Any>
                get() = sourcePayload
            override val type: SnowplowContextType
                get() = SnowplowContextType.SOURCE_CONTEXT
            override val isOptional: Boolean
                get() = false
        }
    }

    companion object {
        /**
         * Request code that startActivity passes to startActivityForResult, so the caller can pick
         * out this activity's result.
         */
        const val ANON_TICKETS_ACTIVITY = 9016
        const val SOURCE_CONTEXT_STRING = "source_context_string"

        /**
         * With a null ctx, the safe call skips the launch and nothing happens.
         */
        fun startActivity(ctx: Activity?, source: String) {
            ctx?.startActivityForResult(
                Intent(
                    ctx,
                    RetrieveAnonymousTicketsActivity::class.java
                ).putExtra(
                    SOURCE_CONTEXT_STRING,
                    source
                ),
                ANON_TICKETS_ACTIVITY
            )
        }
    }
}
