package io.valnolix.pb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the home layout's views. Every field is final and is set only in the constructor.
 */
public final class FragmentHomeBinding implements ViewBinding {
    public final ConstraintLayout clActiveServer;
    public final ConstraintLayout clSearchEngineButton;
    public final ImageButton ibtnSearchEngine;
    public final ImageButton ibtnSettings;
    public final ImageView ivSearchEngineTail;
    public final MaterialCardView mcvTabs;
    public final ProgressBar progressBar;
    public final RecyclerView rvPinnedLinks;
    public final RecyclerView rvSearchEngines;
    public final ConstraintLayout rootView;
    public final ShapeableImageView sivFlag;
    public final SwitchCompat switchVpn;
    public final FrameLayout switchVpnContainer;
    public final TextView tvCountryName;
    public final MaterialTextView tvSearch;
    public final TextView tvTabsCount;
    public final TextView tvVpnDuration;
    public final TextView tvVpnState;

    /**
     * rootView comes first, then the views in alphabetical order. Several parameters share a type
     * (three ConstraintLayouts, two ImageButtons, two RecyclerViews, four TextViews), so swapped
     * arguments compile silently and bind the wrong views.
     */
    public FragmentHomeBinding(ConstraintLayout rootView, ConstraintLayout clActiveServer, ConstraintLayout clSearchEngineButton, ImageButton ibtnSearchEngine, ImageButton ibtnSettings, ImageView ivSearchEngineTail, MaterialCardView mcvTabs, ProgressBar progressBar, RecyclerView rvPinnedLinks, RecyclerView rvSearchEngines, ShapeableImageView sivFlag, SwitchCompat switchVpn, FrameLayout switchVpnContainer, TextView tvCountryName, MaterialTextView tvSearch, TextView tvTabsCount, TextView tvVpnDuration, TextView tvVpnState) {
        this.rootView = rootView;
        this.clActiveServer = clActiveServer;
        this.clSearchEngineButton = clSearchEngineButton;
        this.ibtnSearchEngine = ibtnSearchEngine;
        this.ibtnSettings = ibtnSettings;
        this.ivSearchEngineTail = ivSearchEngineTail;
        this.mcvTabs = mcvTabs;
        this.progressBar = progressBar;
        this.rvPinnedLinks = rvPinnedLinks;
        this.rvSearchEngines = rvSearchEngines;
        this.sivFlag = sivFlag;
        this.switchVpn = switchVpn;
        this.switchVpnContainer = switchVpnContainer;
        this.tvCountryName = tvCountryName;
        this.tvSearch = tvSearch;
        this.tvTabsCount = tvTabsCount;
        this.tvVpnDuration = tvVpnDuration;
        this.tvVpnState = tvVpnState;
    }

    @Override
    public final View getRoot() {
        // Returns the root passed to the constructor, as ViewBinding requires.
        return this.rootView;
    }
}
