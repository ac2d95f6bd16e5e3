package com.Belrador;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.Zenvitor.Command;
import com.Zenvitor.MainActivity;

/**
 * "Rank me": opens the store page of this app; without a store app on the device it does nothing
 */
public class RankMeCommand implements Command {
    private MainActivity mainActivity;

    public RankMeCommand(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void function() {
        try {
            mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mainActivity.getPackage())));
        } catch (ActivityNotFoundException e) {
            // no app on this device opens store links
        }
    }
}
