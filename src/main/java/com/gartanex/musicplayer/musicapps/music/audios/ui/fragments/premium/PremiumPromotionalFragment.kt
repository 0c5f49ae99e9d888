/*
 * Shows the premium upgrade screen: a list of premium features, a list of plans with prices and
 * trial info, and a purchase button. `initialize` observes billing products from the repository
 * and copies each product's price, enabled flag and badge into the shared `dpSubscription`
 * instance. `updatePlanUi` reads that instance back to rebuild the plan list for one selected plan
 * label and to set the button and footer text. `onSubscriptionSelected` (this fragment is also the
 * adapter's `SubscriptionPresenter`) stores the chosen plan in `subscriptionModel`, and the
 * purchase click later reads it to pick a subscription base plan or the in-app lifetime purchase.
 * `updatePurchaseUi` switches between the plan picker and the active-subscription view according
 * to `AppPrefs.isPremium()`.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import analytics.AnalyticsLogger
import billing.BillingProduct
import app.common.AppPrefs
import app.databinding.FragmentPremiumPromotionalBinding
import extensions.setOnClickAction
import utils.PlanUtils
import app.plans.PremiumFeatures
import app.plans.SubscriptionPlans
import app.premium.ui.FragmentRecyclerTouchListener
import app.premium.ui.PremiumStateListener
import presenters.SubscriptionPresenter
import app.ui.adapters.PremiumFeatureAdapter
import app.ui.adapters.PremiumPromoAdapter
import app.video.callbacks.VideoFragmentCallback
import com.belberen.billing.enums.ProductType
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.SpeedyLinearLayoutManager
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment

class PremiumPromotionalFragment :
    BaseFragment<FragmentPremiumPromotionalBinding>(R.layout.fragment_premium_promotional),
    SubscriptionPresenter {


    /**
     * The plan the purchase button acts on. It stays null until `setupViews` seeds it or a plan is
     * selected, and while null a non-premium purchase click does nothing.
     */
    private var subscriptionModel: SubscriptionModel? = null

    /**
     * The plan adapter receives this fragment as its presenter, so selection callbacks come back
     * into `onSubscriptionSelected`.
     */
    private val adapterPremiumPromo: PremiumPromoAdapter by lazy{ PremiumPromoAdapter(this)}
    /**
     * The single plan store shared by the billing observer, which writes prices, and
     * `updatePlanUi`, which reads them through `subscriptionProvider`.
     */
    private val dpSubscription: SubscriptionPlans by lazy{SubscriptionPlans()}
    val adapterFeature : PremiumFeatureAdapter by lazy{PremiumFeatureAdapter()}
    private val dpFeature : PremiumFeatures by lazy {PremiumFeatures()}

    /**
     * The observer is tied to this fragment's lifecycle, and every emission re-copies all product
     * fields and then redraws the plans with the yearly label selected.
     */
    override fun initialize() {
        diComponent.repository.liveData.observe(this) { products: List<BillingProduct> ->

                try {
                    for (product in products) {
                        when (product.productType) {
                            ProductType.SUBS -> {
                                // SUBS products are routed by product ID, so an ID other than the
                                // three constants below leaves the provider unchanged.
                                when (product.productId) {
                                    SUBSCRIPTION_MONTHLY -> {
                                        subscriptionProvider.monthlyPrice = product.price
                                        subscriptionProvider.monthlyEnabled = product.enabled
                                        subscriptionProvider.monthlyBadgeRes = product.badgeRes
                                    }

                                    SUBSCRIPTION_HALF_YEARLY -> {
                                        subscriptionProvider.halfYearlyPrice = product.price
                                        subscriptionProvider.halfYearlyEnabled = product.enabled
                                        subscriptionProvider.halfYearlyBadgeRes = product.badgeRes
                                    }

                                    SUBSCRIPTION_YEARLY -> {
                                        subscriptionProvider.yearlyPrice = product.price
                                        subscriptionProvider.yearlyEnabled = product.enabled
                                        subscriptionProvider.yearlyBadgeRes = product.badgeRes
                                    }
                                }
                            }

                            // Every INAPP product is treated as the lifetime plan; if several
                            // arrive, the last one in the list wins.
                            ProductType.INAPP -> {
                                subscriptionProvider.lifetimePrice = product.price
                                subscriptionProvider.lifetimeEnabled = product.enabled
                                subscriptionProvider.lifetimeBadgeRes = product.badgeRes
                            }

                            else -> Unit // ignore unknown product types
                        }
                    }
                } catch (ignored: Exception) {
                }


                // Falls back to the literal label when the fragment has no context, such as after
                // detaching.
                val planDefault = context?.getString(R.string.plan_yearly) ?: "Yearly"

                updatePlanUi(planDefault)
        }
    }

    override fun setupViews() {
        // Purchase button
        binding.btnPurchase.setOnClickAction {

            // Premium users are sent to the store's subscription management page for this app's
            // package instead of buying again. Only a missing handler activity is caught and
            // logged.
            if (AppPrefs.isPremium()) {
                // open the store's subscription management page
                activity?.also {
                    try {
                        it.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/account/subscriptions?package=" + it.packageName)
                            )
                        )
                    } catch (e: ActivityNotFoundException) {
                        AnalyticsLogger.logError("openSubscriptions", e)
                    }
                }
            } else {
                // Plan labels are compared with localized strings, so the mapping only works while
                // the model's `subscriptionPlan` holds those same resource texts. Any unmatched
                // label buys the yearly base plan.
                val model = subscriptionModel ?: return@setOnClickAction
                val product = when (model.subscriptionPlan) {
                    getString(R.string.plan_monthly) -> BASIC_PLAN_MONTHLY
                    getString(R.string.plan_half_yearly) -> BASIC_PLAN_SEMI_YEARLY
                    getString(R.string.plan_yearly) -> BASIC_PLAN_YEARLY
                    getString(R.string.lifetime) -> {
                        // Lifetime goes through the one-time in-app purchase and returns early, so
                        // `purchaseSubscription` below is never reached for it.
                        diComponent.repository.purchaseInApp(
                            activity,
                            PremiumStateListener(this, diComponent, 2)
                        )
                        return@setOnClickAction
                    }

                    else -> BASIC_PLAN_YEARLY
                }

                // `product` is a base plan ID from the companion constants, not a billing product
                // ID.
                diComponent.repository.purchaseSubscription(
                    activity, product, VideoFragmentCallback(this, 2)
                )
            }
        }

        // Unlike the premium branch, this catches every exception, including a malformed link.
        binding.btnTermsConditions.setOnClickAction {
            activity?.also {
                try {
                    it.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.getString(R.string.terms_condition_link))
                        )
                    )
                } catch (e: Exception) {
                    AnalyticsLogger.logError("privacyPolicy", e)
                }
            }
        }


        binding.btnBack.setOnClickAction {
            // Back simply leaves this screen through `navigateToPremium`.
            navigateToPremium()
        }

        //features list
        val layoutManager = SpeedyLinearLayoutManager()
        binding.featureRecyclerView.layoutManager = layoutManager
        binding.featureRecyclerView.adapter = adapterFeature
        val touchListener = FragmentRecyclerTouchListener(this, 2)
        binding.featureRecyclerView.addOnItemTouchListener(touchListener)
        adapterFeature.submitList(dpFeature.buildFeatureList(context, true))
        // Posting defers the scroll until after the current layout pass. The `isAdded` check skips
        // it if the fragment detached before the runnable ran.
        view?.post {
            if (this.isAdded) {
                try {
                    // Asks for the largest possible position so the list scrolls toward its end;
                    // any exception from the layout manager is ignored.
                    binding.featureRecyclerView.smoothScrollToPosition(Int.MAX_VALUE)
                } catch (ignored: Exception) {
                }
            }
        }


        // plan list
        binding.planRecyclerView.adapter = adapterPremiumPromo

        val planDefault = context?.getString(R.string.plan_yearly) ?: "Yearly"
        updatePlanUi(planDefault)
        // Runs after `updatePlanUi`, so for non-premium users its "Buy Now" text replaces any
        // trial text just set.
        updatePurchaseUi()
        try {
            // scroll to bottom
            binding.scrollView.scrollTo(0, binding.scrollView.bottom)
            /*Initialization*/
            val provider = subscriptionProvider
            val defaultPlan = context?.getString(R.string.plan_yearly) ?: "Yearly"
            // Seeds the selection with the first entry of the list, which is not necessarily the
            // yearly plan. An empty list throws, the exception is swallowed, and
            // `subscriptionModel` stays null.
            subscriptionModel = provider.buildSubscriptionList(context, defaultPlan)[0]
        } catch (ignored: Exception) {

        }
    }

    /**
     * Rebuilds and submits the plan list around `selectedPlan`, then fills the button and footer
     * from the matching entry. Example: freeTrial true and freeTrialPeriod 7 give the button text
     * "7-Days Free Trial".
     */
    private fun updatePlanUi(selectedPlan: String) {

        val list = subscriptionProvider.buildSubscriptionList(context, selectedPlan)
        adapterPremiumPromo.submitList(list)

        try {
            // If no entry matches, the list access below throws; the error is only logged, leaving
            // the button and footer unchanged.
            val index = PlanUtils.indexOfPlan(selectedPlan, list)
            //get free trial status for selected plan
            val trial = list[index].freeTrial
            val trialPeriod = list[index].freeTrialPeriod
            val price = list[index].price
            if (AppPrefs.isPremium()) {
                binding.btnPurchase.text =
                    context?.getString(R.string.manage_subscription) ?: "Manage Subscription"
            } else {
                binding.btnPurchase.text =
                    if (trial) "${trialPeriod}-Days Free Trial" else "Buy Now"
            }
            //update trial info
            val infoText = getString(R.string.premium_footer_trial, trialPeriod, price)
            val trialInfoText =
                if (trial) infoText else getString(R.string.premium_footer_non_trial)
            binding.footerText.text = trialInfoText
        } catch (e: Exception) {
            Log.e("trialPeriodTAG", e.message.toString())
        }
    }

    /**
     * Reading this getter triggers the lazy creation of `dpSubscription`.
     */
    private val subscriptionProvider: SubscriptionPlans
        get() {
            return dpSubscription
        }

    fun updatePurchaseUi() {
        // Skips all view updates when the fragment is not attached, because `binding` and
        // `getString` need it.
        if (!this.isAdded)
            return
        if (AppPrefs.isPremium()) {
            binding.activeSubscription.visibility = View.VISIBLE
            binding.planRecyclerView.visibility = View.GONE
            binding.footerText.visibility = View.GONE
            binding.btnPurchase.text =
                context?.getString(R.string.manage_subscription) ?: "Manage Subscription"
        } else {
            binding.activeSubscription.visibility = View.GONE
            binding.planRecyclerView.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE
            binding.btnPurchase.text = context?.getString(R.string.buy_now) ?: "Buy Now"
        }

        // The terms text depends on a stored preference flag, not on the currently selected plan;
        // it defaults to the auto-renew wording.
        val text =
            if (diComponent.settings.preferences.getBoolean(IS_LIFETIME_PURCHASE, false)) {
                getString(R.string.terms_conditions_text_lifetime)
            } else {
                getString(R.string.terms_conditions_text_auto)
            }
        binding.btnTermsConditions.text = text
    }

    /**
     * Called with the plan the user picked; it stores the plan for the purchase click, then
     * redraws everything around it.
     */
    override fun onSubscriptionSelected(subscriptionModel: SubscriptionModel) {
        this.subscriptionModel = subscriptionModel

        updatePlanUi(subscriptionModel.subscriptionPlan)
        //update button text
        val buttonText =
            if (subscriptionModel.freeTrial) "${subscriptionModel.freeTrialPeriod}-Days Free Trial" else "Buy Now"
        // Unlike `updatePlanUi`, this sets trial or buy text even for premium users, replacing
        // "Manage Subscription".
        binding.btnPurchase.text = buttonText


        // Footer text
        val trialText = getString(
            R.string.premium_footer_trial,
            subscriptionModel.freeTrialPeriod,
            subscriptionModel.price
        )
        val trialInfoText =
            if (subscriptionModel.freeTrial) trialText else getString(R.string.premium_footer_non_trial)

        // Whichever branch runs below overwrites this footer text again.
        binding.footerText.text = trialInfoText


        // Lifetime is detected by comparing against the localized label. It gets its own footer
        // and terms text, while every other plan gets the auto-renew terms.
        if (subscriptionModel.subscriptionPlan == getString(R.string.lifetime)) {
            //update footer text
            val infoText = getString(R.string.premium_footer_lifetime)
            binding.footerText.text = infoText
            // update terms & conditions text
            val text = getString(R.string.terms_conditions_text_lifetime)
            binding.btnTermsConditions.text = text
        } else {
            // update terms & conditions text if lifetime plan is not selected
            val text = getString(R.string.terms_conditions_text_auto)
            binding.btnTermsConditions.text = text
            val infoText =
                if (subscriptionModel.freeTrial) trialText else getString(R.string.premium_footer_non_trial)
            binding.footerText.text = infoText

        }

    }

    fun navigateToPremium() {
        popFrom(R.id.premiumPromotionalFragment)
    }


    /**
     * The `SUBSCRIPTION_*` values are billing product IDs matched in the observer. The
     * `BASIC_PLAN_*` values are base plan IDs passed to `purchaseSubscription`.
     * `IS_LIFETIME_PURCHASE` is the preferences key read in `updatePurchaseUi`.
     */
    companion object {
        const val DEFAULT_INDEX = 0
        private const val SUBSCRIPTION_MONTHLY = "basic_product_monthly"
        private const val SUBSCRIPTION_HALF_YEARLY = "basic_product_semi_yearly"
        private const val SUBSCRIPTION_YEARLY = "basic_product_yearly"
        private const val BASIC_PLAN_MONTHLY = "basic-plan-monthly"
        private const val BASIC_PLAN_SEMI_YEARLY = "basic-plan-semi-yearly"
        private const val BASIC_PLAN_YEARLY = "basic-plan-yearly"
        private const val IS_LIFETIME_PURCHASE = "life_time_purchase"
    }
}
