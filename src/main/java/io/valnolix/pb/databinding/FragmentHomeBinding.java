/*
 * Holds typed references to the home screen's seventeen required views and its ConstraintLayout
 * root, so callers skip repeated id lookups. inflate builds the fragment_home tree without
 * attaching it, adds it to the parent only when asked, and passes the root to bind. bind fetches
 * the children in a fixed order and builds the binding only if each one is found. The first absent
 * child ends the search and is reported by resource name in a NullPointerException.
 */
package io.valnolix.pb.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import io.valnolix.pb.R;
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
    /**
     * Cast from the view passed to bind, so the layout root must be a ConstraintLayout; otherwise
     * bind throws ClassCastException after every lookup succeeds.
     */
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
     * Stores the references without any checks, so a direct caller can pass null views that bind
     * would have rejected.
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
        // Returns the stored root; no new view is made.
        return this.rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not applied, and the
        // caller decides where the tree goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // Inflating against the parent with attach false lets the parent supply layout params
        // while the tree stays detached; attaching is the separate step below.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // A failed lookup breaks out of this labelled block. That skips the constructor and falls
        // to the error code after it, with id still holding the failed lookup's id.
        missingId: {
            // id is set before each lookup so that after a break it names the missing view, not
            // the last one found.
            id = R.id.clActiveServer;
            // The lookup returns null on no match. Its generic result is cast on assignment, so a
            // view of another class under this id throws ClassCastException.
            ConstraintLayout clActiveServer = ViewBindings.findChildViewById(rootView, id);
            if (clActiveServer == null) {
                break missingId;
            }

            id = R.id.clSearchEngineButton;
            ConstraintLayout clSearchEngineButton = ViewBindings.findChildViewById(rootView, id);
            if (clSearchEngineButton == null) {
                break missingId;
            }

            id = R.id.ibtnSearchEngine;
            ImageButton ibtnSearchEngine = ViewBindings.findChildViewById(rootView, id);
            if (ibtnSearchEngine == null) {
                break missingId;
            }

            id = R.id.ibtnSettings;
            ImageButton ibtnSettings = ViewBindings.findChildViewById(rootView, id);
            if (ibtnSettings == null) {
                break missingId;
            }

            id = R.id.ivSearchEngineTail;
            ImageView ivSearchEngineTail = ViewBindings.findChildViewById(rootView, id);
            if (ivSearchEngineTail == null) {
                break missingId;
            }

            id = R.id.mcvTabs;
            MaterialCardView mcvTabs = ViewBindings.findChildViewById(rootView, id);
            if (mcvTabs == null) {
                break missingId;
            }

            // Checks run in this fixed order, so when several views are missing only the first is
            // reported, for example clActiveServer ahead of progressBar.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvPinnedLinks;
            RecyclerView rvPinnedLinks = ViewBindings.findChildViewById(rootView, id);
            if (rvPinnedLinks == null) {
                break missingId;
            }

            id = R.id.rvSearchEngines;
            RecyclerView rvSearchEngines = ViewBindings.findChildViewById(rootView, id);
            if (rvSearchEngines == null) {
                break missingId;
            }

            id = R.id.sivFlag;
            ShapeableImageView sivFlag = ViewBindings.findChildViewById(rootView, id);
            if (sivFlag == null) {
                break missingId;
            }

            id = R.id.switchVpn;
            SwitchCompat switchVpn = ViewBindings.findChildViewById(rootView, id);
            if (switchVpn == null) {
                break missingId;
            }

            id = R.id.switchVpnContainer;
            FrameLayout switchVpnContainer = ViewBindings.findChildViewById(rootView, id);
            if (switchVpnContainer == null) {
                break missingId;
            }

            id = R.id.tvCountryName;
            TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
            if (tvCountryName == null) {
                break missingId;
            }

            id = R.id.tvSearch;
            MaterialTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tvTabsCount;
            TextView tvTabsCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTabsCount == null) {
                break missingId;
            }

            id = R.id.tvVpnDuration;
            TextView tvVpnDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvVpnDuration == null) {
                break missingId;
            }

            // Last of the seventeen checks; once past it, every constructor argument below is
            // non-null.
            id = R.id.tvVpnState;
            TextView tvVpnState = ViewBindings.findChildViewById(rootView, id);
            if (tvVpnState == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast here, after the children
            // have been found.
            return new FragmentHomeBinding((ConstraintLayout) rootView, clActiveServer, clSearchEngineButton, ibtnSearchEngine, ibtnSettings, ivSearchEngineTail, mcvTabs, progressBar, rvPinnedLinks, rvSearchEngines, sivFlag, switchVpn, switchVpnContainer, tvCountryName, tvSearch, tvTabsCount, tvVpnDuration, tvVpnState);
        }
        // getResourceName gives a qualified package:type/entry name, for example one ending in
        // id/tvVpnState when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A plain NullPointerException reports the missing view, and nothing is partially bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
