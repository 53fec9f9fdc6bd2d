/*
 * Builds the about screen from about_fragment and tints it to match the app's day or night
 * setting, which is read from ApplicationContextHolder.getNight() when the view is created. All
 * views are looked up first. Then one branch paints the outer layout, the card, the text lines and
 * the three dividers: white backgrounds, black text and divider1 for 0, or black backgrounds,
 * white text and divider2 for 1. Any other value keeps the colours set in the layout. The colours
 * are applied only here, so a change of mode shows once the view is created again.
 */
package com.telretra.biblestoryallam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.util.ApplicationContextHolder;

public class About_Fragment extends Fragment {

    /**
     * Several of these fields are looked up more than once below, and only the last lookup counts:
     * txt_awebname ends on website_names and txt_awebtitle on website_licenses2.
     */
    TextView txt_aname, txt_atitle, txt_abuildname, txt_abuildtitle, txt_aemailname, txt_aemailtitle,
            txt_awebname, txt_awebtitle;
    View view1, view2, view3;
    LinearLayout abline;
    ApplicationContextHolder AppC;
    CardView cardab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view itself; the
        // container only supplies layout parameters.
        View view = inflater.inflate(R.layout.about_fragment, container,
                false);

        // Shared app-wide holder; the branches below compare its night flag to 0 and 1.
        AppC = ApplicationContextHolder.getAppInstance();


        abline = (LinearLayout) view.findViewById(R.id.ab_line);
        cardab = (CardView) view.findViewById(R.id.card_view);


        txt_abuildname = (TextView) view.findViewById(R.id.version_name);
        txt_abuildtitle = (TextView) view.findViewById(R.id.version_title);
        txt_aemailtitle = (TextView) view.findViewById(R.id.email_title);
        txt_aemailname = (TextView) view.findViewById(R.id.email_name);
        txt_aname = (TextView) view.findViewById(R.id.titlename);
        txt_atitle = (TextView) view.findViewById(R.id.titleapp);
        txt_awebname = (TextView) view.findViewById(R.id.website_name);
        txt_awebtitle = (TextView) view.findViewById(R.id.website_title);

        txt_awebname = (TextView) view.findViewById(R.id.website_names);
        txt_awebtitle = (TextView) view.findViewById(R.id.website_attribute);

        txt_awebtitle = (TextView) view.findViewById(R.id.website_attributes);
        txt_awebtitle = (TextView) view.findViewById(R.id.website_titles);

        txt_awebtitle = (TextView) view.findViewById(R.id.website_licenses);
        // After this line txt_awebtitle refers to website_licenses2, which the webIds array does
        // not list, so the setTextColor calls on txt_awebtitle are what colour that line.
        txt_awebtitle = (TextView) view.findViewById(R.id.website_licenses2);
        // Each website line takes the mode's text colour, not only the last one found above.
        int[] webIds = {R.id.website_name, R.id.website_title, R.id.website_names, R.id.website_attribute,
                R.id.website_attributes, R.id.website_titles, R.id.website_licenses};


        view1 = view.findViewById(R.id.view1);
        view2 = view.findViewById(R.id.view2);
        view3 = view.findViewById(R.id.view3);


        // getNight() is read again for the else-if, so both checks see the holder's current value.
        if (AppC.getNight() == 0) {

            abline.setBackgroundColor(getResources().getColor(R.color.background_white));
            cardab.setCardBackgroundColor(getResources().getColor(R.color.backgroundlist_white));
            txt_abuildname.setTextColor(getResources().getColor(R.color.black));
            txt_abuildtitle.setTextColor(getResources().getColor(R.color.black));
            txt_aemailtitle.setTextColor(getResources().getColor(R.color.black));
            txt_aemailname.setTextColor(getResources().getColor(R.color.black));
            txt_aname.setTextColor(getResources().getColor(R.color.black));
            txt_atitle.setTextColor(getResources().getColor(R.color.black));
            txt_awebname.setTextColor(getResources().getColor(R.color.black));
            txt_awebtitle.setTextColor(getResources().getColor(R.color.black));
            // Each id is cast to TextView, so every entry in webIds must name a TextView in
            // about_fragment; an id missing from the layout gives null and a NullPointerException
            // here.
            for (int id : webIds) ((TextView) view.findViewById(id)).setTextColor(getResources().getColor(R.color.black));
            view1.setBackgroundColor(getResources().getColor(R.color.divider1));
            view2.setBackgroundColor(getResources().getColor(R.color.divider1));
            view3.setBackgroundColor(getResources().getColor(R.color.divider1));


        } else if (AppC.getNight() == 1) {

            abline.setBackgroundColor(getResources().getColor(R.color.background_black));
            cardab.setCardBackgroundColor(getResources().getColor(R.color.backgroundlist_black));
            txt_abuildname.setTextColor(getResources().getColor(R.color.white));
            txt_abuildtitle.setTextColor(getResources().getColor(R.color.white));
            txt_aemailtitle.setTextColor(getResources().getColor(R.color.white));
            txt_aemailname.setTextColor(getResources().getColor(R.color.white));
            txt_aname.setTextColor(getResources().getColor(R.color.white));
            txt_atitle.setTextColor(getResources().getColor(R.color.white));
            txt_awebname.setTextColor(getResources().getColor(R.color.white));
            txt_awebtitle.setTextColor(getResources().getColor(R.color.white));
            for (int id : webIds) ((TextView) view.findViewById(id)).setTextColor(getResources().getColor(R.color.white));
            view1.setBackgroundColor(getResources().getColor(R.color.divider2));
            view2.setBackgroundColor(getResources().getColor(R.color.divider2));
            view3.setBackgroundColor(getResources().getColor(R.color.divider2));

        }


        return view;
    }

}
