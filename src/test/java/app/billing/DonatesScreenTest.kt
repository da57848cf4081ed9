/*
 * Robolectric tests of the donation screen. A plain AppCompatActivity hosts a DonatesView, fed
 * either by a real DonatesPresenter over a BillingManager or by a hand-made state flow. show
 * builds the view, sets it as content, drives the activity to resumed and drains the main looper,
 * so states are rendered before any assertion. The first test covers a device with no billing
 * service. The second covers the option list, its row text and the swap to the thanks view once a
 * donation type is set.
 */
package app.billing

import android.content.Context
import android.os.Looper
import android.widget.TextView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.elements.PremiumAccount
import app.transaction.TransactionScope
import app.util.TrackerImpl
import billing.BillingManager
import binding.BindingInflaterImpl
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.talrera.charactersheet.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import presenter.StateEmitter
import util.PrefsStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DonatesScreenTest {
    /**
     * The theme is set before create so themed layouts inflate. Start and resume wait until show.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.create()
    private val activity = controller.get()

    /**
     * Shows the screen the way its route does: the view is made over the emitter while the screen
     * is created, then the screen resumes.
     */
    private fun show(emitter: StateEmitter<DonatesState>): View {
        val inflater = BindingInflaterImpl(activity.layoutInflater)
        DonatesView(emitter, activity.lifecycle, inflater, activity)
        activity.setContentView(inflater.root)
        controller.start().resume().visible()
        // Idling the main looper runs the work posted during resume, so emitted states are on
        // screen when show returns.
        shadowOf(Looper.getMainLooper()).idle()
        return inflater.root
    }

    private fun View.list() = findViewById<RecyclerView>(R.id.list)!!
    private fun View.thanks() = findViewById<View>(R.id.thanks)!!

    @Test
    fun withoutThePlayStoreTheScreenShowsNoOptionsAndNothingIsBought() {
        // The premium flag is stored in the activity's private preferences through PrefsStore. The
        // test's last assertion checks that it stays false.
        val prefs = activity.getSharedPreferences("appPreferences", Context.MODE_PRIVATE)
        val premium = PremiumAccount(PrefsStore(prefs), TrackerImpl())
        val billing = BillingManager(activity.application, premium)
        // The presenter's scope delegates to MainScope, so its coroutines run on the main
        // dispatcher, which under Robolectric is the looper that show idles.
        val presenter = DonatesPresenter(billing, object : TransactionScope, CoroutineScope by MainScope() {})
        val root = show(presenter)

        // The library answered (no longer connecting): no billing service, so not ready.
        assertEquals(BillingClient.ConnectionState.DISCONNECTED, billing.billingClient.connectionState)
        assertFalse(billing.ready.value)
        // With no options the list stays visible with zero rows, and thanks stays hidden.
        assertEquals(View.VISIBLE, root.list().visibility)
        assertEquals(0, root.list().adapter!!.itemCount)
        assertEquals(View.GONE, root.thanks().visibility)
        assertFalse(premium.isPremium)
    }

    @Test
    fun listsKnownProductsWithTheirPriceAndSwapsToThanksOncePurchased() {
        // Each fake SkuDetails is parsed from JSON that gives the product id, the inapp type and a
        // price of €2.
        fun sku(id: String) = SkuDetails("""{"productId":"$id","type":"inapp","price":"€2","title":"t"}""")
        // fromSku returns null for the unknown id, so three skus give two options: donate_2 as
        // MEDIUM and donate_x as OTHER.
        val options = listOf(sku("donate_2"), sku("unknown"), sku("donate_x")).mapNotNull { DonateOption.Companion.fromSku(it) }
        // The client is built but never started, because it only travels inside DonatesState to
        // the view.
        val client = BillingClient.newBuilder(activity).setListener { _, _ -> }.enablePendingPurchases().build()
        val states = MutableStateFlow<DonatesState?>(DonatesState(client, options, null))
        // The emitter is the flow with its nulls filtered out, so assigning states.value later
        // re-renders the view.
        val root = show(object : StateEmitter<DonatesState> { override val state = states.filterNotNull() })

        val list = root.list()
        assertEquals(listOf(DonateOption.DonateType.MEDIUM, DonateOption.DonateType.OTHER), options.map { it.type })
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.getChildAt(0)!!
        // The first row joins a "Donate" prefix with the sku's price string, so €2 shows as
        // "Donate €2". Its subtitle is the description for the MEDIUM type.
        assertEquals("Donate €2", row.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(activity.getString(R.string.medium_donate_description), row.findViewById<TextView>(R.id.subtitle)!!.text.toString())

        // Setting a bought type hides the list and shows thanks. The looper is idled again so the
        // new state is rendered first.
        states.value = DonatesState(client, options, DonateOption.DonateType.MEDIUM)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, root.thanks().visibility)
    }
}
