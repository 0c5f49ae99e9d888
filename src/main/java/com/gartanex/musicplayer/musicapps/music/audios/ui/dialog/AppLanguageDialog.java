/*
 * Shows a dialog listing every entry of ThemeCatalog.countries in a RecyclerView, with this
 * fragment acting as the CountryAdapter's row listener. onCreateDialog sets binding and adapter,
 * and selectCountry relies on both being set. Choosing a row first updates the radio drawables and
 * selected flags of the rows. It then stores that entry's id through AppPrefs.setLanguage,
 * dismisses the dialog and recreates the host activity. onDestroyView clears binding, so selection
 * only works while the dialog's view exists.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.adapters.CountryAdapter;
import listeners.CountryListener;
import app.common.AppPrefs;
import app.common.ThemeCatalog;
import app.databinding.RootViewBinding;
import app.dialogs.NullChecks;
import app.media3.MediaUtils;
import theme.ScreenMetrics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel;

import java.util.ArrayList;

public final class AppLanguageDialog extends DialogFragment implements CountryListener {

    public RootViewBinding binding;
    public CountryAdapter adapter;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final View inflate = getLayoutInflater().inflate(R.layout.app_language_dialog, null, false);
        // Holds the id being looked up so the exception at the end can name the missing view by
        // its resource name.
        int i = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.recyclerView);
        if (recyclerView != null) {
            // Later code reads the list back through binding.view, casting it to RecyclerView.
            this.binding = new RootViewBinding(0, recyclerView, (ConstraintLayout) inflate);
            this.adapter = new CountryAdapter(this);
            CountryAdapter countryAdapter = this.adapter;
            ArrayList countries = ThemeCatalog.countries;
            NullChecks.checkNotNullParameter(countries, "country");
            // The adapter gets a fresh ArrayList holding the same entries. Positions in the
            // adapter therefore match positions in ThemeCatalog.countries, which selectCountry
            // relies on when it saves the id.
            countryAdapter.submitList(new ArrayList(countries));
            RootViewBinding rootViewBinding = this.binding;
            NullChecks.checkNotNull(rootViewBinding);
            RecyclerView recyclerView2 = (RecyclerView) rootViewBinding.view;
            CountryAdapter countryAdapter2 = this.adapter;
            if (countryAdapter2 != null) {
                recyclerView2.setAdapter(countryAdapter2);
                MaterialAlertDialogBuilder builder = MediaUtils.createDialogBuilder(this);
                RootViewBinding rootViewBinding2 = this.binding;
                NullChecks.checkNotNull(rootViewBinding2);
                // The dialog has only the custom view and a background from ScreenMetrics, with no
                // title or buttons.
                AlertDialog materialDialogWithoutTitle = builder
                        .setView(rootViewBinding2.getRoot())
                        .setBackground(ScreenMetrics.getDialogBackground(AppLanguageDialog.this))
                        .create();
                NullChecks.checkNotNullExpressionValue(materialDialogWithoutTitle, "materialDialogWithoutTit\u2026g))\n            .create()");
                return materialDialogWithoutTitle;
            }
            NullChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        // Reached only when the inflated layout has no child with R.id.recyclerView.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone. selectCountry reads binding on its first
        // branch, so it must not run after this point.
        binding = null;
    }

    /** A tapped row (CountryAdapter reports the row's model): selects it by its position in the list. */
    @Override
    public final void onCountrySelected(CountryModel country) {
        selectCountry(adapter.getCurrentList().indexOf(country));
    }

    /**
     * Marks the row at position as chosen, saves that entry's id and restarts the activity.
     * position must be a valid index into both the adapter's current list and
     * ThemeCatalog.countries. For example, picking position 2 in a 5-row list activates row 2's
     * radio, resets rows 0, 1, 3 and 4, and then saves countries.get(2).getId().
     */
    public final void selectCountry(int position) {
        CountryAdapter countryAdapter = this.adapter;
        if (countryAdapter != null) {
            CountryModel countryModel = (CountryModel) countryAdapter.getCurrentList().get(position);
            CountryAdapter countryAdapter2 = this.adapter;
            if (countryAdapter2 != null) {
                // Radio and flag updates run only when the tapped row is not already selected. The
                // id is saved and the activity recreated in either case.
                if (!((CountryModel) countryAdapter2.getCurrentList().get(position)).getSelected()) {
                    RootViewBinding rootViewBinding = this.binding;
                    NullChecks.checkNotNull(rootViewBinding);
                    // findViewHolderForAdapterPosition returns null for rows with no bound view,
                    // such as off-screen rows, so only a visible row's drawable is changed.
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = ((RecyclerView) rootViewBinding.view).findViewHolderForAdapterPosition(position);
                    if (findViewHolderForAdapterPosition != null) {
                        View view = findViewHolderForAdapterPosition.itemView;
                        if (view != null) {
                            View findViewById = view.findViewById(R.id.radioButton);
                            if (findViewById != null) {
                                findViewById.setBackgroundResource(R.drawable.ic_radio_activated);
                            }
                        }
                    }
                    CountryAdapter countryAdapter3 = this.adapter;
                    if (countryAdapter3 != null) {
                        int i = 0;
                        // Clear the radio button and the selection of every other row
                        for (Object item : countryAdapter3.getCurrentList()) {
                            // i is the current row's position; i2 is the next one, assigned at the
                            // end of the pass.
                            int i2 = i + 1;
                            // i turns negative only if the count overflows past Integer.MAX_VALUE;
                            // in that case throwIndexOverflow throws.
                            if (i >= 0) {
                                CountryModel countryModel2 = (CountryModel) item;
                                // Skips the chosen row, so only the other rows are reset.
                                if (!(position == -1 || i == position)) {
                                    RootViewBinding rootViewBinding2 = this.binding;
                                    NullChecks.checkNotNull(rootViewBinding2);
                                    RecyclerView.ViewHolder findViewHolderForAdapterPosition2 = ((RecyclerView) rootViewBinding2.view).findViewHolderForAdapterPosition(i);
                                    if (findViewHolderForAdapterPosition2 != null) {
                                        View view2 = findViewHolderForAdapterPosition2.itemView;
                                        if (view2 != null) {
                                            View findViewById2 = view2.findViewById(R.id.radioButton);
                                            if (findViewById2 != null) {
                                                findViewById2.setBackgroundResource(R.drawable.ic_radio_normal);
                                            }
                                        }
                                    }
                                    CountryAdapter countryAdapter4 = this.adapter;
                                    if (countryAdapter4 != null) {
                                        ((CountryModel) countryAdapter4.getCurrentList().get(i)).setSelected(false);
                                    } else {
                                        NullChecks.throwUninitializedPropertyAccessException("adapter");
                                        throw null;
                                    }
                                }
                                i = i2;
                            } else {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                        }
                    } else {
                        NullChecks.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                }
                // Reads the id from ThemeCatalog.countries rather than the adapter list; this
                // works because both hold the same entries in the same order.
                AppPrefs.setLanguage(((CountryModel) ThemeCatalog.countries.get(position)).getId());
                dismiss();
                Activity activity = getActivity();
                if (activity != null) {
                    // If the fragment is no longer attached, getActivity returns null and nothing
                    // is recreated.
                    activity.recreate();
                    return;
                }
                return;
            }
            NullChecks.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        NullChecks.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
