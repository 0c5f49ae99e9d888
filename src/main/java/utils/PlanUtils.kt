package utils

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.SubscriptionModel

object PlanUtils {
    /**
     * Index of the first plan whose name equals [plan], or -1 when none does (callers then fail on
     * the index and keep their previous texts).
     */
    @JvmStatic
    fun indexOfPlan(plan: String?, plans: List<SubscriptionModel>): Int {
        return plans.indexOfFirst { it.subscriptionPlan == plan }
    }
}
