/*
 * Lists the ancient-world wonders in the language code stored in WeeklyNotificationPrefs.
 * onCreateView sets a localized heading and calls loadListData, which fetches rows from DBManager
 * and binds them to the list along with the ancient image array. A tap then opens
 * Detail_History_Activity with the chosen row's name and description. The listData field is shared
 * by the adapter setup and the click handler, so it must be loaded before any tap. onResume
 * applies a localized activity title every time the fragment returns to the front.
 */
package com.example.ninesol1.sevenwonders.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.ninesol1.sevenwonders.Detail_History_Activity;
import com.example.ninesol1.sevenwonders.R;
import com.example.ninesol1.sevenwonders.data_model.WondersModelClass;
import com.example.ninesol1.sevenwonders.dbhelper.DBManager;
import com.example.ninesol1.sevenwonders.globalclass.GlobalImages;
import com.example.ninesol1.sevenwonders.preference.WeeklyNotificationPrefs;

import java.util.ArrayList;

public class AncientListFragment extends Fragment {

    ListView listView ;
    TextView title,textView_title;
    SharedPreferences prefs;
    ArrayList<String> listDaa = new ArrayList<String>();
    String KEY_CLICK_COUNT;
    int clickCount;
    int pos;
    String clickCheck = null;
    /**
     * Set by loadListData. It is null until then, and it stays null when the stored language code
     * is not 0 to 3.
     */
    ArrayList<WondersModelClass> listData;
    Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The move transition animates the card image shared from IndexFragment into place.
            // Shared-element transitions exist only from Lollipop, hence the version check.
            setSharedElementEnterTransition(TransitionInflater.from(getContext()).inflateTransition(android.R.transition.move));
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ancient_list, container, false);


        // IndexFragment supplies these arguments before its transaction commits. If the fragment
        // is created without arguments, getArguments returns null and this line throws.
        clickCheck = getArguments().getString(IndexFragment.CLICKED_BUTTON);

        listView = view.findViewById(R.id.listView);
        textView_title = view.findViewById(R.id.txt_view);

        // Codes 0 to 3 select English, Hindi, Chinese and Spanish text. Any other code leaves the
        // heading text from the layout.
        if (new WeeklyNotificationPrefs(context).getLanguage() == 0) {
            textView_title.setText("7 Wonders Of The Ancient World");
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 1) {
            textView_title.setText("प्राचीन दुनिया के 7 आश्चर्य");
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 2) {
            textView_title.setText("古代世界七大奇迹");
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 3) {
            textView_title.setText("7 maravillas del mundo antiguo");

        }

        // calling load list data method
        loadListData();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // sending intent
                Intent intent = new Intent(getContext(),Detail_History_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // position indexes listData in the same order the adapter shows it, so tapping the
                // third row sends listData.get(2).
                intent.putExtra("position",position);
                intent.putExtra("wonders",listData.get(position).getwonders().toString());
                intent.putExtra("wondersdetail",listData.get(position).getDescription().toString());
                // The ancient list sends 3 here and the medieval list sends 4, which lets the
                // detail screen tell the two categories apart.
                intent.putExtra("action",3);
                startActivity(intent);

            }
        });
        return view;
    }

    private void loadListData() {

        // Every branch passes the English category title as the query key; only the DBManager
        // method changes with the language. For example, code 2 calls getChineseWonders with the
        // same key.
        if (new WeeklyNotificationPrefs(context).getLanguage() == 0) {
            listData = new DBManager(context).getWonders("7 Wonders Of The Ancient World");
            // Images are matched to rows by index, so ancientWorldImages needs at least as many
            // entries as the query returns.
            listView.setAdapter(new CustomListAdapter(context,listData, GlobalImages.ancientWorldImages));
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 1) {
            listData = new DBManager(context).getHindiWonders("7 Wonders Of The Ancient World");
            listView.setAdapter(new CustomListAdapter(context,listData, GlobalImages.ancientWorldImages));

        } else if (new WeeklyNotificationPrefs(context).getLanguage() == 2) {

            listData = new DBManager(context).getChineseWonders("7 Wonders Of The Ancient World");
            listView.setAdapter(new CustomListAdapter(context,listData, GlobalImages.ancientWorldImages));

        } else if (new WeeklyNotificationPrefs(context).getLanguage() == 3) {

            listData = new DBManager(context).getSpanishWonders("7 Wonders Of The Ancient World");
            listView.setAdapter(new CustomListAdapter(context,listData, GlobalImages.ancientWorldImages));

        }
    }

    /**
     * Builds each row from the image at the same index in images and the trimmed wonder name from
     * listData.
     */
    public class CustomListAdapter extends ArrayAdapter<WondersModelClass>

    {

        ArrayList<WondersModelClass> listData;
        Context context;
        int[] images;

        public CustomListAdapter(Context context, ArrayList<WondersModelClass> listData, int[] images) {
            super(context,0,listData);
            this.context = context;
            this.listData = listData;
            this.images = images;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {


            // A fresh row is inflated on every call and convertView is not reused, so nothing from
            // an earlier row carries over.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_row_odd, parent, false);

            ImageView imageView = convertView.findViewById(R.id.img_view);

            // This throws ArrayIndexOutOfBoundsException if images is shorter than listData.
            imageView.setImageResource(images[pos]);

            TextView textView = convertView.findViewById(R.id.txt_view);

            textView.setText(listData.get(pos).getwonders().trim());

            return convertView;
        }

        @Override
        public int getCount() {
            // The row count comes from the list, not from the image array.
            return listData.size();
        }

    }
    @Override
    public void onResume() {
        super.onResume();

        // This runs on every resume, so returning from the detail screen restores the title.
        // Unlike the medieval list, it leaves the banner ad's visibility unchanged.
        if (new WeeklyNotificationPrefs(context).getLanguage() == 0) {
            getActivity().setTitle("Ancient World");
        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 1) {
            getActivity().setTitle("प्राचीन विश्व");

        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 2) {
            getActivity().setTitle("古代世界");

        }
        else if (new WeeklyNotificationPrefs(context).getLanguage() == 3) {
            getActivity().setTitle("Mundo antiguo");

        }
    }
}
