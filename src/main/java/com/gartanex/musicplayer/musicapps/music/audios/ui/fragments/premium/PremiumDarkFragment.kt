/*
 * Shows a premium purchase screen whose plan list is rebuilt from product details. initialize
 * observes the repository's liveData and copies each product's payment, enabled flag and badge
 * into the shared dpSubscription holder, then rebuilds the list for the yearly plan. setupViews
 * wires the purchase, terms and back buttons, fills the feature carousel and picks a default
 * selectedSubscription. Rows in the plan list report taps through onSubscriptionSelected, which
 * stores the choice and rewrites the button, footer and terms text. The purchase button reads
 * selectedSubscription and either opens Play Store subscription management for premium users or
 * starts a subscription or in-app purchase.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import app.common.AppPrefs
import app.databinding.PremiumDarkBinding
import app.plans.PremiumFeatures
import app.plans.SubscriptionPlans
import app.premium.ui.FragmentRecyclerTouchListener
import app.premium.ui.PremiumStateListener
import app.ui.adapters.PremiumDarkAdapter
import app.ui.adapters.PremiumFeatureAdapter
import app.video.callbacks.VideoFragmentCallback
import com.belberen.billing.enums.ProductType
import com.gartanex.musicplayer.musicapps.music.R
import com.gartanex.musicplayer.musicapps.music.audios.helpers.SpeedyLinearLayoutManager
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment
import extensions.setOnClickAction
import analytics.AnalyticsLogger
import presenters.SubscriptionPresenter
import utils.PlanUtils

class PremiumDarkFragment : BaseFragment<PremiumDarkBinding>(R.layout.fragment_premium_dark),
    SubscriptionPresenter {

    /**
     * Stays null until setupViews picks a default or a row is tapped; while it is null, tapping
     * purchase as a non-premium user does nothing.
     */
    var selectedSubscription: SubscriptionModel? = null

    /**
     * The adapter gets this fragment as its SubscriptionPresenter, so row taps come back to
     * onSubscriptionSelected.
     */
    val adapterPremiumDark: PremiumDarkAdapter by lazy {
        PremiumDarkAdapter(this)
    }
    /**
     * Holds the latest prices, enabled flags and badges; buildSubscriptionList reads these fields
     * each time it is called, so updates only show after a rebuild.
     */
    val dpSubscription: SubscriptionPlans by lazy { SubscriptionPlans() }

    val adapterFeature: PremiumFeatureAdapter by lazy { PremiumFeatureAdapter() }
    val dpFeature: PremiumFeatures by lazy { PremiumFeatures() }

    companion object {
        /**
         * Index into the list built for the yearly plan, used as the first selection.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun initialize() {
        // Each emission overwrites the matching fields, so the newest data for a product wins;
        // products not matched below leave dpSubscription untouched.
        diComponent.repository
            .liveData
            .observe(this) { list ->
                try {
                    // If any item throws, the rest of the loop is skipped silently, keeping fields
                    // already set, and the trial refresh below still runs.
                    for (item in list) {
                        when (item.productType) {
                            // Every INAPP item writes the lifetime fields whatever its productId,
                            // so with several INAPP items the last one wins.
                            ProductType.INAPP -> {
                                dpSubscription.run {
                                    lifetimePrice = item.payment
                                    lifetimeEnabled = item.enabled
                                    lifetimeBadgeRes = item.badgeRes
                                }
                            }
                            ProductType.SUBS -> {
                                // These product ids are only matched here; the purchase call in
                                // setupViews passes its own, separate id strings.
                                when (item.productId) {
                                    "basic_product_monthly" -> {
                                        dpSubscription.run {
                                            monthlyPrice = item.payment
                                            monthlyEnabled = item.enabled
                                            monthlyBadgeRes = item.badgeRes
                                        }
                                    }

                                    "basic_product_semi_yearly" -> {
                                        dpSubscription.run {
                                            semiYearlyPrice = item.payment
                                            semiYearlyEnabled = item.enabled
                                            semiYearlyBadgeRes = item.badgeRes
                                        }
                                    }

                                    "basic_product_yearly" -> {
                                        dpSubscription.run {
                                            yearlyPrice = item.payment
                                            yearlyEnabled = item.enabled
                                            yearlyBadgeRes = item.badgeRes
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                } catch (ignore: Exception) {
                }

                // Update trial details
                updateTrialDetails(
                    context?.getString(R.string.plan_yearly) ?: "Yearly"
                )
            }
    }

    override fun setupViews() {
        binding.btnPurchase.setOnClickAction {
            // Premium users get a manage-subscriptions link instead of a new purchase.
            if (AppPrefs.isPremium()) {
                activity?.let { currentActivity ->
                    try {
                        // The Play Store URL carries this app's package name. If no app can handle
                        // ACTION_VIEW, the error is logged and nothing opens.
                        currentActivity.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://play.google.com/store/account/subscriptions?package=${currentActivity.packageName}"
                                )
                            )
                        )
                    } catch (error: ActivityNotFoundException) {
                        AnalyticsLogger.logError("openSubscriptions", error)
                    }
                }
            } else {
                // The plan is found by comparing its display name with localized strings. For
                // example, the half-yearly string maps to "basic-plan-semi-yearly", and any
                // unmatched name falls back to the yearly id.
                selectedSubscription?.let { selected ->
                    val targetSubId = when (selected.subscriptionPlan) {
                        getString(R.string.plan_monthly) -> "basic-plan-monthly"
                        getString(R.string.plan_half_yearly) -> "basic-plan-semi-yearly"
                        getString(R.string.plan_yearly) -> "basic-plan-yearly"
                        // Lifetime goes through purchaseInApp and returns from the click lambda,
                        // so purchaseSubscription is not called.
                        getString(R.string.lifetime) -> {
                            diComponent.repository.purchaseInApp(
                                activity,
                                PremiumStateListener(this, diComponent, 0)
                            )
                            return@setOnClickAction
                        }
                        else -> {
                            "basic-plan-yearly"
                        }
                    }
                    diComponent.repository.purchaseSubscription(
                        activity,
                        targetSubId,
                        VideoFragmentCallback(this, 0)
                    )
                }
            }
        }

        // Every exception is caught here, not only ActivityNotFoundException, for example one from
        // parsing the link resource.
        binding.btnTermsConditions.setOnClickAction {
            activity?.let { currentActivity ->
                try {
                    currentActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(currentActivity.getString(R.string.terms_condition_link))
                        )
                    )
                } catch (error: Exception) {
                    AnalyticsLogger.logError("privacyPolicy", error)
                }
            }
        }

        // The back button pops this screen's own destination.
        binding.btnBack.setOnClickAction {
            navigateToPremiumDark()
        }
        val speedyLinearLayoutManager = SpeedyLinearLayoutManager()

        binding.featureRecycler.apply {
            layoutManager = speedyLinearLayoutManager
            adapter = adapterFeature
            addOnItemTouchListener(
                FragmentRecyclerTouchListener(this@PremiumDarkFragment, 0)
            )
        }.also {
            // The list is submitted right after the recycler gets its adapter.
            adapterFeature.submitList(
                dpFeature.buildFeatureList(context, true)
            )
        }

        // Posting defers the scroll until after layout. The isAdded check guards against the
        // fragment being detached before the runnable runs. Scrolling to Int.MAX_VALUE moves as
        // far along the feature list as it goes.
        view?.post {
            if (isAdded) {
                try {
                    binding.featureRecycler.smoothScrollToPosition(Int.MAX_VALUE)
                } catch (ignore: Exception) {
                }
            }
        }.also {
            // This also block runs right away, not inside the posted runnable. updatePurchaseUi
            // runs after updateTrialDetails, so a non-premium user's button ends up with the
            // buy_now text rather than the trial text.
            binding.subscriptionRecycler.adapter = adapterPremiumDark
            updateTrialDetails(
                context?.getString(R.string.plan_yearly) ?: "Yearly"
            )
            updatePurchaseUi()
        }

        try {
            // Uses the scroll view's bottom edge as the target y offset.
            binding.scrollView.scrollTo(0, binding.scrollView.bottom)
            // Takes whatever buildSubscriptionList puts first. An empty list throws, and the catch
            // leaves selectedSubscription null.
            selectedSubscription =
                dpSubscription.buildSubscriptionList(
                    context,
                    context?.getString(R.string.plan_yearly) ?: "Yearly"
                )[DEFAULT_INDEX]
        } catch (ignore: Exception) {
        }
    }

    /**
     * Rebuilds the plan list for planName and submits it, then reads the matching entry to set the
     * button and footer. For example, a trial of 7 gives "7-Days Free Trial".
     */
    fun updateTrialDetails(planName: String?) {
        val list = dpSubscription.buildSubscriptionList(
            context,
            planName
        )
        adapterPremiumDark.submitList(list)
        try {
            // If PlanUtils returns an index outside the list, the exception is logged. The list is
            // already submitted, but the button and footer keep their old text.
            val index = PlanUtils.indexOfPlan(planName, list)
            val isTrialEnabled = list[index].freeTrial
            val trialPeriod = list[index].freeTrialPeriod
            val price = list[index].price

            // Update purchase button text based on premium status and trial availability
            if (AppPrefs.isPremium()) {
                binding.btnPurchase.text = context?.getString(R.string.manage_subscription)
                    ?: "Manage Subscription"
            } else {
                binding.btnPurchase.text = if (isTrialEnabled) {
                    "$trialPeriod-Days Free Trial"
                } else {
                    "Buy Now"
                }
            }

            // Update footer text
            val spannedString = getString(
                R.string.premium_footer_trial,
                trialPeriod,
                price
            )
            // The trial footer is formatted with the period and price even when it is not used;
            // without a trial, the non-trial footer is shown instead.
            binding.footerText.text =
                if (!isTrialEnabled) getString(R.string.premium_footer_non_trial) else spannedString
        } catch (error: Exception) {
            Log.e("trialPeriodTAG", error.message.toString())
        }
    }

    fun updatePurchaseUi() {
        // getString needs an attached fragment, so updates are skipped when it is not added.
        if (!isAdded) return

        // Premium hides plan choice and footer and shows premiumInfo; the else branch does the
        // reverse.
        if (AppPrefs.isPremium()) {
            // User has active premium
            binding.premiumInfo.visibility = View.VISIBLE
            binding.subscriptionRecycler.visibility = View.GONE
            binding.footerText.visibility = View.GONE
            binding.titleText.text = getString(R.string.enjoy_the_pro_features)
            binding.btnPurchase.text = context?.getString(R.string.manage_subscription) ?: "Manage Subscription"
        } else {
            // User doesn't have active premium
            binding.premiumInfo.visibility = View.GONE
            binding.subscriptionRecycler.visibility = View.VISIBLE
            binding.footerText.visibility = View.VISIBLE
            binding.titleText.text = getString(R.string.get_access_to_pro_features)
            binding.btnPurchase.text = context?.getString(R.string.buy_now) ?: "Buy Now"
        }

        // The terms text depends on the stored "life_time_purchase" flag, which is false when
        // absent, not on the selected plan.
        binding.btnTermsConditions.text = if (diComponent.settings.preferences.getBoolean("life_time_purchase",false)) {
            getString(R.string.terms_conditions_text_lifetime)
        } else {
            getString(R.string.terms_conditions_text_auto)
        }
    }

    /**
     * updateTrialDetails writes the button and footer first. The assignments below then replace
     * them from the tapped model, whatever the premium status.
     */
    override fun onSubscriptionSelected(subscriptionModel: SubscriptionModel) {
        selectedSubscription = subscriptionModel
        val isTrialEnabled = subscriptionModel.freeTrial

        // Update trial details when subscription plan changes
        updateTrialDetails(subscriptionModel.subscriptionPlan)

        // Update purchase button text
        binding.btnPurchase.text = if (isTrialEnabled) {
            "${subscriptionModel.freeTrialPeriod}-Days Free Trial"
        } else {
            "Buy Now"
        }

        // Update footer text
        val spannedString = getString(
            R.string.premium_footer_trial,
            subscriptionModel.freeTrialPeriod,
            subscriptionModel.price
        )
        // This footer value is always replaced by the branch below, which decides the final text.
        binding.footerText.text =
            if (!isTrialEnabled) getString(R.string.premium_footer_non_trial)
            else spannedString

        // Update terms and conditions based on plan type
        if (subscriptionModel.subscriptionPlan == getString(R.string.lifetime)) {
            // A lifetime plan gets the lifetime footer even if the model reports a free trial.
            binding.footerText.text = getString(R.string.premium_footer_lifetime)
            binding.btnTermsConditions.text = getString(R.string.terms_conditions_text_lifetime)
        } else {
            binding.btnTermsConditions.text = getString(R.string.terms_conditions_text_auto)
            binding.footerText.text =
                if (!isTrialEnabled) getString(R.string.premium_footer_non_trial)
                else spannedString
        }
    }


    fun navigateToPremiumDark() {
        // Pops back to the premiumDarkFragment destination through BaseFragment's popFrom.
        popFrom(R.id.premiumDarkFragment)
    }
}
