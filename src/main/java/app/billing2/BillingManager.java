/*
 * Keeps the app-wide billing state in a static field and mirrors it into a LiveData.
 * setBillingState rejects null, logs, stores the value, then posts it, which works from any
 * thread, so observers learn of each change.
 */
package app.billing2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.belberen.billing.enums.BillingState;

import app.dialogs.NullChecks;

public abstract class BillingManager {
    public static BillingState billingState = BillingState.NONE;
    public static final MutableLiveData billingStateLive = new MutableLiveData();

    public static final void setBillingState(@NonNull BillingState billingState) {
        NullChecks.checkNotNullParameter(billingState, "billingState");
        Log.d("BillingManager", "setBillingState: " + billingState);
        BillingManager.billingState = billingState;
        billingStateLive.postValue(BillingManager.billingState);
    }

}
