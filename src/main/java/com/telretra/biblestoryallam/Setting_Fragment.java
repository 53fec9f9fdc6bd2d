/*
 * Settings screen for the font size and night mode that other screens read from
 * ApplicationContextHolder when they build their views. Labels show the stored values, and a click
 * on either row opens a single-choice dialog whose pick is saved at once. Detailpage_Activity
 * applies the saved font as the WebView default size, and both it and Favorite_Fragment colour
 * their views by the saved night value.
 */
package com.telretra.biblestoryallam;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.util.ApplicationContextHolder;

public class Setting_Fragment extends Fragment {
	private FragmentManager fragmentManager;
	private TextView tvNight,tvFontSize;

	LinearLayout   llfontSize,llNight;
	ApplicationContextHolder Appc;
	LinearLayout seting_liner;
	private TextView tvFontTitle,tvNightTitle;
	/**
	 * These sizes become the WebView default font size on the detail page; a stored 0 is treated
	 * the same as Font_20.
	 */
	public static final int Font_20 = 20;
	public static final int Font_24 = 24;
	public static final int Font_26 = 26;

	/**
	 * Dialog indexes 0, 1 and 2 map to Font_20, Font_24 and Font_26 in the same order as the
	 * labels array; any other index saves nothing and leaves the dialog open.
	 */
	DialogInterface.OnClickListener onclickFontDialog=new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int item) {

			if(item==0){
				Appc.saveFont(Font_20);
				tvFontSize.setText("ትንሽ ፊደል");
				dialog.dismiss();
			}else if(item==1){
				Appc.saveFont(Font_24);
				tvFontSize.setText("መካከለኛ ፊደል");
				dialog.dismiss();
			}else if(item==2){
				Appc.saveFont(Font_26);
				tvFontSize.setText("ትልቅ ፊደል");
				dialog.dismiss();
			}
		}
	};

	/**
	 * Index 0 saves day mode (0) and index 1 saves night mode (1), the two values other screens
	 * compare against; only the label is updated here.
	 */
	DialogInterface.OnClickListener onclickNightDialog=new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int item) {

			if(item==0){
				Appc.saveNight(0);
				tvNight.setText("የቀን_ወለል");
				dialog.dismiss();
			}else if(item==1){
				Appc.saveNight(1);
				tvNight.setText("የማታ_ወለል");
				dialog.dismiss();
			}

		}
	};

	CardView cardView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.setting_fragment, container,
				false);

		Appc = ApplicationContextHolder.getAppInstance();

		tvNight = (TextView) rootView.findViewById(R.id.tv_viewnight);
		tvFontSize = (TextView) rootView.findViewById(R.id.tv_viewFontSize);

		llfontSize = (LinearLayout) rootView.findViewById(R.id.st_ll_fontSize);
		llNight= (LinearLayout) rootView.findViewById(R.id.st_ll_night);
		seting_liner=(LinearLayout)rootView.findViewById(R.id.setin_liner);
		cardView=(CardView)rootView.findViewById(R.id.card_view);
		tvFontTitle=(TextView)rootView.findViewById(R.id.textView7);
		tvNightTitle=(TextView)rootView.findViewById(R.id.textView8);

		// Colours are applied only while the view is created, so a night change made in the dialog
		// shows on this screen only once it is rebuilt.
		if (Appc.getNight() == 0) {
			seting_liner.setBackgroundColor(getResources().getColor(
					R.color.background_white));
			cardView.setCardBackgroundColor(getResources().getColor(
					R.color.backgroundlist_white));
			tvNight.setTextColor(getResources().getColor(R.color.black));
			tvFontSize.setTextColor(getResources().getColor(R.color.black));
			tvFontTitle.setTextColor(getResources().getColor(R.color.black));
			tvNightTitle.setTextColor(getResources().getColor(R.color.black));
		} else if (Appc.getNight() == 1) {
			seting_liner.setBackgroundColor(getResources().getColor(
					R.color.background_black));
			cardView.setCardBackgroundColor(getResources().getColor(
					R.color.backgroundlist_black));
			tvNight.setTextColor(getResources().getColor(R.color.white));
			tvFontSize.setTextColor(getResources().getColor(R.color.white));
			tvFontTitle.setTextColor(getResources().getColor(R.color.white));
			tvNightTitle.setTextColor(getResources().getColor(R.color.white));
		}

		int isnight = Appc.getNight();
		if (isnight == 0) {
			tvNight.setText("የቀን_ወለል");
		} else if (isnight == 1) {
			tvNight.setText("የማታ_ወለል");
		}

		// Same rule as the detail page: 0 or 20 shows the first label, while 24 or 26 show the
		// second or third; any other stored value keeps the layout's text.
		int fontSize = Appc.getFont();
		if ((fontSize != Font_20) && (fontSize != 0)) {
			if (fontSize == Font_24) {
				tvFontSize.setText("መካከለኛ ፊደል");
			} else if (fontSize == Font_26) {
				tvFontSize.setText("ትልቅ ፊደል");
			}
		} else {
			tvFontSize.setText("ትንሽ ፊደል");
		}

		llfontSize.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CharSequence[] items = {"ትንሽ ፊደል", "መካከለኛ ፊደል","ትልቅ ፊደል"};
				int fontsize = Appc.getFont();
				int checkedItem;
				// Preselects the stored choice; an unknown size falls back to the middle entry.
				if (fontsize == Font_20 || fontsize == 0) {
					checkedItem = 0;
				} else if (fontsize == Font_24) {
					checkedItem = 1;
				} else if (fontsize == Font_26) {
					checkedItem = 2;
				} else {
					checkedItem = 1;
				}

				// Creating and Building the Dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setTitle("መልክአ ፊደሉን ይለውጡ");
				builder.setSingleChoiceItems(items, checkedItem,onclickFontDialog);
				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		llNight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				CharSequence[] items = {"የቀን_ወለል", "የማታ_ወለል"};
				int isnight = Appc.getNight();
				int checkedItem;
				// Any non-zero stored value preselects the second entry.
				if (isnight == 0) {
					checkedItem = 0;
				} else {
					checkedItem = 1;
				}

				// Creating and Building the Dialog
				AlertDialog.Builder builder = new AlertDialog.Builder(
						getActivity());
				builder.setTitle("የወለሉን አልባሳት ይቀይሩ");
				builder.setSingleChoiceItems(items, checkedItem, onclickNightDialog);
				AlertDialog alert = builder.create();
				alert.show();

			}
		});

		return rootView;
	}

}
