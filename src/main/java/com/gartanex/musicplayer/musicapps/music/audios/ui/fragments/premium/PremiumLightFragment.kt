/*
 * Shows a premium purchase screen that turns billing product data into a list of plans, tracks the
 * user's chosen plan and starts the matching purchase. An observer on the repository's product
 * list copies price, enabled flag and badge for the lifetime product and three subscription ids
 * into the shared SubscriptionPlans holder, then rebuilds the plan list with yearly as the current
 * plan. setupViews wires the buttons, the feature and plan lists, and sets an initial selection.
 * The plan adapter reports choices through onSubscriptionSelected, which stores
 * selectedSubscription and refreshes the button and footer texts that the purchase click later
 * reads.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.ui.adapters.PremiumFeatureAdapter
import app.ui.adapters.PremiumLightAdapter
import presenters.SubscriptionPresenter
import app.databinding.ActivityBinding
import extensions.setOnClickAction
import analytics.AnalyticsLogger
import app.plans.PremiumFeatures
import app.plans.SubscriptionPlans
import app.common.AppPrefs
import app.premium.ui.FragmentRecyclerTouchListener
import app.premium.ui.PremiumStateListener
import billing.BillingProduct
import app.video.callbacks.VideoFragmentCallback
import utils.PlanUtils
import com.belberen.billing.enums.ProductType
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.SpeedyLinearLayoutManager
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment

class PremiumLightFragment : BaseFragment<ActivityBinding>(R.layout.fragment_premium_light),
    SubscriptionPresenter {
    companion object {
        /**
         * Index into the list built for the yearly plan, used as the default selection in
         * setupViews.
         */
        const val initialPosition = 0
    }

    /**
     * Receives this fragment as its SubscriptionPresenter.
     */
    private val adapterPremiumLight: PremiumLightAdapter by lazy { PremiumLightAdapter(this) }
    val adapterFeature: PremiumFeatureAdapter by lazy { PremiumFeatureAdapter() }

    /**
     * Mutable holder that the billing observer fills and buildSubscriptionList reads, so each
     * rebuilt list reflects the latest product data.
     */
    private val dpSubscription: SubscriptionPlans by lazy { SubscriptionPlans() }
    private val dpFeature: PremiumFeatures by lazy { PremiumFeatures() }

    /**
     * Stays null until setupViews' lookup succeeds or the user picks a plan; while null, the
     * purchase click does nothing for non-premium users.
     */
    private var selectedSubscription: SubscriptionModel? = null

    override fun initialize() {

        // Runs on every emission while the fragment is the active lifecycle owner, and each
        // emission overwrites the matching fields.
        diComponent.repository.liveData.observe(this) {


            // An exception part way through the loop is swallowed, keeping the fields already
            // copied, and updatePricing still runs below.
            try {
                it.forEach { productInfo: BillingProduct ->
                    when (productInfo.productType) {
                        // Every in-app product writes the lifetime fields, so if several arrive,
                        // the last one wins.
                        ProductType.INAPP -> {
                            dpSubscription.lifetimePrice = productInfo.payment
                            dpSubscription.lifetimeEnabled = productInfo.isEnabled
                            dpSubscription.lifetimeBadgeRes = productInfo.badgeRes
                        }

                        ProductType.SUBS -> {
                            // Subscription ids other than these three are ignored.
                            when (productInfo.productId) {

                                "basic_product_monthly" -> {
                                    dpSubscription.monthlyPrice = productInfo.payment
                                    dpSubscription.monthlyEnabled = productInfo.isEnabled
                                    dpSubscription.monthlyBadgeRes = productInfo.badgeRes
                                }

                                "basic_product_semi_yearly" -> {
                                    dpSubscription.halfYearlyPrice = productInfo.payment
                                    dpSubscription.halfYearlyEnabled = productInfo.isEnabled
                                    dpSubscription.halfYearlyBadgeRes = productInfo.badgeRes
                                }

                                "basic_product_yearly" -> {
                                    dpSubscription.yearlyPrice = productInfo.payment
                                    dpSubscription.yearlyEnabled = productInfo.isEnabled
                                    dpSubscription.yearlyBadgeRes = productInfo.badgeRes
                                }
                            }
                        }

                        else -> {}
                    }
                }
            } catch (_: Exception) {
            }
            // Each emission redraws the list with yearly as current but leaves
            // selectedSubscription as it was.
            val currentPlan = context?.getString(R.string.plan_yearly) ?: "Yearly"
            updatePricing(currentPlan)
        }
    }

    override fun setupViews() {


        binding.btnPurchase.setOnClickAction {
            // Premium users get the Play Store subscription page for this package instead of a new
            // purchase; if no app can open it, the error is only logged.
            if (AppPrefs.isPremium()) {
                activity?.let {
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
                // The plan string is matched against localized names in this order: monthly,
                // half-yearly, lifetime, and anything else buys yearly. For example, a plan equal
                // to the lifetime string goes through purchaseInApp with a PremiumStateListener
                // rather than a subscription id.
                selectedSubscription?.subscriptionPlan?.let { plan ->
                    if (plan == getString(R.string.plan_monthly)) {
                        diComponent.repository.purchaseSubscription(
                            activity,
                            "basic-plan-monthly",
                            VideoFragmentCallback(this, 1)
                        )
                    } else if (plan == getString(R.string.plan_half_yearly)) {
                        diComponent.repository.purchaseSubscription(
                            activity,
                            "basic-plan-semi-yearly",
                            VideoFragmentCallback(this, 1)
                        )

                    } else if (plan != getString(R.string.plan_yearly) &&
                        plan == getString(R.string.lifetime)
                    ) {
                        diComponent.repository.purchaseInApp(
                            activity,
                            PremiumStateListener(
                                this,
                                diComponent, 1
                            )
                        )
                    } else {
                        // Any other plan is bought as the yearly plan
                        diComponent.repository.purchaseSubscription(
                            activity,
                            "basic-plan-yearly",
                            VideoFragmentCallback(this, 1)
                        )
                    }
                }
            }
        }

        // Any exception from opening the terms link is caught and logged under the "privacyPolicy"
        // key.
        binding.btnTermsConditions.setOnClickAction {
            activity?.let {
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

        binding.btnBack.setOnClickAction { navigateBack() }



        binding.recyclerFeatures.apply {
            layoutManager = SpeedyLinearLayoutManager()
            adapter = adapterFeature
            addOnItemTouchListener(
                FragmentRecyclerTouchListener(
                    this@PremiumLightFragment, 1
                )
            )

            // The feature list is built from the fragment's context, which may be null if the
            // fragment is detached.
            adapterFeature.submitList(dpFeature.buildFeatureList(this@PremiumLightFragment.context, false))
            // Posted so the scroll runs after layout; the isAdded check covers the fragment being
            // removed before the runnable runs, and any exception is swallowed.
            view?.post {
                try {
                    if (isAdded) binding.recyclerFeatures.smoothScrollToPosition(Int.MAX_VALUE)
                } catch (_: Exception) {
                }
            }
        }


        // The plans are first drawn with yearly as current. updateAccessState runs afterwards, so
        // its button text replaces the trial text that updatePricing set.
        binding.recyclerPlans.adapter = adapterPremiumLight
        val defaultPlan = context?.getString(R.string.plan_yearly) ?: "Yearly"
        updatePricing(defaultPlan)
        updateAccessState()

        try {
            // Picks item 0 of a freshly built yearly list as the starting selection; if that list
            // is empty, the index error is swallowed and the selection stays null.
            binding.scrollView.scrollTo(0, binding.scrollView.bottom)
            selectedSubscription = dpSubscription.buildSubscriptionList(
                context,
                context?.getString(R.string.plan_yearly) ?: "Yearly"
            )[initialPosition]
        } catch (_: Exception) {
        }
    }

    /**
     * Submits the rebuilt plan list, then reads trial flag, trial days and price from the entry
     * matching currentPlan to set the button and footer texts.
     */
    private fun updatePricing(currentPlan: String) {

        val presetSubscriptions = dpSubscription.buildSubscriptionList(context, currentPlan)
        adapterPremiumLight.submitList(presetSubscriptions)

        try {
            // If the returned index falls outside the list, the accesses below throw and the catch
            // logs the message, but the adapter has already received the new list.
            val index = PlanUtils.indexOfPlan(currentPlan, presetSubscriptions)
            val isTrialEnabled = presetSubscriptions[index].freeTrial
            val trialDays = presetSubscriptions[index].freeTrialPeriod
            val price = presetSubscriptions[index].price

            if (AppPrefs.isPremium()) {
                binding.btnPurchase.text =
                    context?.getString(R.string.manage_subscription) ?: "Manage Subscription"
            } else {
                // With a trial enabled and trialDays of 7, the button reads "7-Days Free Trial";
                // without a trial, it reads "Buy Now".
                binding.btnPurchase.text =
                    if (isTrialEnabled) "$trialDays-Days Free Trial" else "Buy Now"
            }
            // Built even when no trial applies, because the format arguments are simply the trial
            // days and the price.
            val trialText = getString(R.string.premium_footer_trial, trialDays, price)
            binding.footerText.text =
                if (isTrialEnabled) trialText else getString(R.string.premium_footer_non_trial)
        } catch (e: Exception) {
            Log.e("trialPeriodTAG", e.message.toString())
        }
    }

    fun updateAccessState() {
        // Returns early when detached, since the binding and getString need an attached fragment.
        if (!isAdded) return
        if (AppPrefs.isPremium()) {
            binding.proContent.visibility = View.VISIBLE
            binding.recyclerPlans.visibility = View.GONE
            binding.footerText.visibility = View.GONE
            binding.headerText.text = getString(R.string.enjoy_the_pro_features)
            binding.btnPurchase.text =
                context?.getString(R.string.manage_subscription) ?: "Manage Subscription"
        } else {
            binding.proContent.visibility = View.GONE
            binding.recyclerPlans.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE
            binding.headerText.text = getString(R.string.get_access_to_pro_features)
            binding.btnPurchase.text = context?.getString(R.string.buy_now) ?: "Buy Now"
        }
        // The terms text depends on the "life_time_purchase" preference, separately from the
        // premium check above.
        binding.btnTermsConditions.text =
            if (diComponent.settings.preferences.getBoolean(
                    "life_time_purchase",
                    false
                )
            ) getString(R.string.terms_conditions_text_lifetime)
            else getString(R.string.terms_conditions_text_auto)
    }

    /**
     * Called when a plan is chosen. It stores the choice and refreshes pricing, then sets the
     * button text itself, which replaces the "Manage Subscription" label that updatePricing gives
     * premium users.
     */
    override fun onSubscriptionSelected(subscriptionModel: SubscriptionModel) {
        selectedSubscription = subscriptionModel
        updatePricing(subscriptionModel.subscriptionPlan)
        binding.btnPurchase.text =
            if (subscriptionModel.freeTrial) "${subscriptionModel.freeTrialPeriod}-Days Free Trial" else "Buy Now"
        val trialText = getString(
            R.string.premium_footer_trial,
            subscriptionModel.freeTrialPeriod,
            subscriptionModel.price
        )

        // A lifetime plan gets its own footer and terms text, so it never shows the trial or
        // auto-renew wording.
        if (subscriptionModel.subscriptionPlan == getString(R.string.lifetime)) {
            binding.footerText.text = getString(R.string.premium_footer_lifetime)
            binding.btnTermsConditions.text =
                getString(R.string.terms_conditions_text_lifetime)
        } else {
            binding.btnTermsConditions.text = getString(R.string.terms_conditions_text_auto)
            binding.footerText.text =
                if (subscriptionModel.freeTrial) trialText else getString(R.string.premium_footer_non_trial)
        }
    }

    fun navigateBack() {
        // Pops the back stack using this screen's destination id.
        popFrom(R.id.premiumLightFragment)
    }
}
