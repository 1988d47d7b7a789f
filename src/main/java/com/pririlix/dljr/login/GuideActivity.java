/*
 * First-launch guide. It compares the installed version code with the one stored in the CM.Prefer
 * preferences. If they match and the guided flag is set, it goes straight to MainActivity.
 * Otherwise it stores the new version, clears the flag and shows three image pages in a ViewPager.
 * The user leaves either by tapping the button shown on the last page or by dragging past that
 * page, which is detected through the pager's private right edge effect read by reflection. Both
 * ways set the guided flag and open MainActivity.
 */
package com.pririlix.dljr.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.EdgeEffectCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pririlix.dljr.R;
import com.pririlix.dljr.guide.MainActivity;
import com.pririlix.dljr.ui.BaseActivity;
import com.pririlix.dljr.utils.CM;
import com.pririlix.dljr.utils.YUtils;

import java.lang.reflect.Field;

public class GuideActivity extends BaseActivity {

    private EdgeEffectCompat rightEdge;
    private ViewPager viewPager;
    private View ivNext;
    private View iv_next;
    /**
     * Preference keys in the CM.Prefer file, holding the last seen version code and whether the
     * guide was completed for it.
     */
    private final String versionCode = "app_version_code";
    private final String hasGuided = "app_guided";
    private SharedPreferences sp1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_guide);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        iv_next = findViewById(R.id.iv_next);
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sp1 = getSharedPreferences(CM.Prefer, MODE_PRIVATE);
                sp1.edit().putBoolean(hasGuided, true).apply();
                YUtils.startActivity(GuideActivity.this, MainActivity.class);
                finish();
            }
        });
        PackageManager pm = getPackageManager();
        // If the package lookup fails this stays 0. Since the stored default is also 0, the
        // decision then rests on the guided flag alone.
        int curCode = 0;
        try {
            PackageInfo info = pm.getPackageInfo(getPackageName(), 0);
            curCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        SharedPreferences sp = this.getSharedPreferences(CM.Prefer, MODE_PRIVATE);
        int preCode = sp.getInt(versionCode, 0);
        // For example, stored 5, installed 5 and flag true skips the guide. After an update to 6,
        // the guide shows once more.
        if (curCode == preCode && sp.getBoolean(hasGuided, false)) {
            sp1 = getSharedPreferences(CM.Prefer, MODE_PRIVATE);
            sp1.edit().putBoolean(hasGuided, true).apply();
            YUtils.startActivity(this, MainActivity.class);
            finish();
        } else {
            // Saves the new version and resets the flag, so the guide counts as done only through
            // the exit paths that set it to true again.
            sp.edit().putInt(versionCode, curCode).putBoolean(hasGuided, false).apply();
            try {
                // Reads the pager's private edge effect. If the field lookup fails, the exception
                // is caught and rightEdge stays null, which disables the drag-past-the-end exit.
                Field rightEdgeField = viewPager.getClass().getDeclaredField("mRightEdge");
                if (rightEdgeField != null) {
                    rightEdgeField.setAccessible(true);
                    rightEdge = (EdgeEffectCompat) rightEdgeField.get(viewPager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            GuideAdapter adp = new GuideAdapter(this);
            viewPager.setAdapter(adp);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Position 2 is the third and last page, the only one that shows the button.
                    if (position == 2) {
                        iv_next.setVisibility(View.VISIBLE);
                    } else {
                        iv_next.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // The right edge effect is still running when the user drags past the last
                    // page, so a scroll-state change at that moment leaves the guide.
                    if (rightEdge != null && !rightEdge.isFinished()) {
                        sp1 = getSharedPreferences(CM.Prefer, MODE_PRIVATE);
                        sp1.edit().putBoolean(hasGuided, true).apply();
                        YUtils.startActivity(GuideActivity.this, MainActivity.class);
                        finish();
                    }
                }
            });
        }
    }

    private class GuideAdapter extends PagerAdapter {
        /**
         * One image per page. views caches one ImageView per position so returning to a page
         * reuses it.
         */
        private int[] photoRes = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
        private ImageView[] views = new ImageView[photoRes.length];
        private Activity activity;

        public GuideAdapter(Activity context) {
            activity = context;
        }

        @Override
        public int getCount() {
            return photoRes.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            if (views[position] == null) {
                views[position] = new ImageView(activity);
                views[position].setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            views[position].setImageResource(photoRes[position]);
            container.addView(views[position]);
            return views[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view from the pager but keeps it in the views cache.
            container.removeView((View) object);
        }

        /**
         * Marks the guide as done and opens LoginActivity instead of MainActivity.
         */
        private void toLogin() {
            SharedPreferences sp = activity.getSharedPreferences(CM.Prefer, MODE_PRIVATE);
            sp.edit().putBoolean(hasGuided, true).apply();
            YUtils.startActivity(activity, LoginActivity.class);
            activity.finish();
        }
    }

    /**
     * An empty override, so this hook runs nothing when the screen finishes.
     */
    @Override
    protected void runFinishAnimation() {

    }
}
