package com.calldorado.android.ui.views.reengagement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.calldorado.data.ReEngagement;

/**
 * A re-engagement message under the caller; a tap opens its link.
 */
public class ReEngagementView extends TextView {

    public ReEngagementView(final Activity activity, final ReEngagement reEngagement, Intent screenIntent) {
        super(activity);
        setText(reEngagement.getText());
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(reEngagement.getUrl())));
            }
        });
    }
}
