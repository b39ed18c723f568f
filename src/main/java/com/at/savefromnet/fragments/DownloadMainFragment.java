/*
 * Holds the download screen's state and views. onAttach keeps the host activity and replaces the
 * static wait dialogs of InstagramSave and DownloadVideosMain with ones for this context.
 * onCreateView then inflates the layout and keeps a Binding of the story grid and loader. Other
 * code swaps the video and photo URLs and the story list through the accessors, and fills the user
 * header with showFBSTORYData. The static dialog handlers only dismiss their dialog, and
 * onRewardEarned adds to a process-wide total.
 */
package com.at.savefromnet.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FbStoryAdapter;
import com.at.savefromnet.R;
import com.at.savefromnet.webservices.DownloadVideosMain;
import app.download.InstagramSave;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.rewarded.RewardItem;
import facebook.FbStory;
import facebook.FbStoryBucket;
import facebook.FbUserData;

import java.util.ArrayList;
import java.util.List;

/** The download screen: the Instagram save state and the Facebook story views. */
public class DownloadMainFragment extends Fragment {
    /** Rewards earned from rewarded ads, added up. */
    public static int earnedRewards;

    /**
     * Set in onAttach; null until the fragment is first attached.
     */
    public FragmentActivity myselectedActivity;
    public FbStoryAdapter fbstory_adapter;
    /**
     * Starts empty rather than null, so reading it before any set gives an empty string.
     */
    private String myVideoUrlIs = "";
    private String myPhotoUrlIs = "";
    /**
     * The setter replaces the reference, so the fragment shares the list the caller passes in.
     */
    private List<FbStory> fbstorieslist = new ArrayList<>();
    /**
     * Null until onCreateView runs, so getBinding returns null before the view is built.
     */
    private Binding binding;

    /** The views the reply handlers reach: the story grid and the loader. */
    public static final class Binding {
        public final RecyclerView fbStories;
        public final View fbLoader;

        /**
         * Looks up each view once; an id absent from the layout leaves its field null.
         */
        Binding(View root) {
            fbStories = root.findViewById(R.id.fb_stories);
            fbLoader = root.findViewById(R.id.fb_loader);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        myselectedActivity = requireActivity();
        InstagramSave.progressDialog = new ProgressDialog(context);
        // Each attach replaces these static dialogs, so code reaching them afterwards uses this
        // context.
        DownloadVideosMain.progressDialog = new ProgressDialog(context);
        // The application context keeps the static field from holding the activity after it
        // closes.
        DownloadVideosMain.context = context.getApplicationContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_download_main, container, false);
        binding = new Binding(root);
        return root;
    }

    public Binding getBinding() {
        return binding;
    }

    public String getMyVideoUrlIs() {
        return myVideoUrlIs;
    }

    public void setMyVideoUrlIs(String url) {
        myVideoUrlIs = url;
    }

    public String getMyPhotoUrlIs() {
        return myPhotoUrlIs;
    }

    public void setMyPhotoUrlIs(String url) {
        myPhotoUrlIs = url;
    }

    public List<FbStory> getFbstorieslist() {
        return fbstorieslist;
    }

    public void setFbstorieslist(List<FbStory> list) {
        fbstorieslist = list;
    }

    /** Shows the signed-in user and the names of the accounts whose stories can be opened. */
    public void showFBSTORYData(FbUserData userData) {
        // requireView throws IllegalStateException before onCreateView returns or after the view
        // is destroyed.
        View root = requireView();
        ((TextView) root.findViewById(R.id.fb_user_name)).setText(userData.name);
        Glide.with(this).load(userData.profilePicUrl).into((ImageView) root.findViewById(R.id.fb_user_picture));
        List<String> names = new ArrayList<>();
        // One row per bucket, in list order; an empty bucket list shows an empty list.
        for (FbStoryBucket bucket : userData.buckets) {
            names.add(bucket.ownerName);
        }
        ((ListView) root.findViewById(R.id.fb_buckets)).setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
    }

    /**
     * This handler and the next four ignore the fragment and which, and only dismiss the dialog.
     */
    public static void onDialogClick(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onAlertClick(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onPromptClick(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onChoiceClick(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onOptionClick(DownloadMainFragment fragment, DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onRewardEarned(RewardItem item) {
        // The total adds up over the process; for example, rewards of 10 and 5 give 15.
        earnedRewards += item.getAmount();
    }
}
