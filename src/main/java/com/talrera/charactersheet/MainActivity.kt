/*
 * Shows the main layout and binds the container's router to this activity. While the activity is
 * at least started, it collects the rating trigger and requests the Play in-app review each time
 * the trigger emits. Collection stops when the activity drops below STARTED and restarts when it
 * returns.
 */
package com.talrera.charactersheet

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.play.core.review.ReviewManagerFactory
import app.di.appContainer
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        appContainer(this).routerImpl.bindToActivity((this))

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(appContainer(this@MainActivity).appRatingDialogTrigger) {
                    observeTrigger().collect {
                        // Logs only when at least one Timber tree is planted.
                        if (Timber.treeCount > 0)
                            Timber.d(null as Throwable?, "appReview: showing app review")
                        // The review is marked as shown before the request is made, so it counts
                        // as shown even if the review flow later fails.
                        markReviewShown()
                        val reviewManager = ReviewManagerFactory.create(this@MainActivity)
                        reviewManager.requestReviewFlow().addOnCompleteListener {
                            if (it.isSuccessful)
                                // The review is launched only when the request succeeds, and a
                                // failed request is silently ignored.
                                reviewManager.launchReviewFlow(this@MainActivity, it.result)
                        }
                    }
                }
            }
        }
    }

}
