/*
 * Lets the user pick the app language and stores it through WeeklyNotificationPrefs as an index: 0
 * English, 1 Hindi, 2 Chinese, 3 Spanish. onCreate creates the preferences object; onCreateView
 * binds the widgets via settings() and checks the radio button for the stored index. Save maps the
 * checked button's label to an index, and Reset stores 0 after confirmation; both then clear the
 * fragment back stack. onResume shows the host MainActivity's banner ad and sets the toolbar
 * title.
 */
package com.example.ninesol1.sevenwonders.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.example.ninesol1.sevenwonders.MainActivity;
import com.example.ninesol1.sevenwonders.R;
import com.example.ninesol1.sevenwonders.preference.WeeklyNotificationPrefs;

public class SettingsFragment extends Fragment {

    RadioGroup LanguageRadioGroup,NotificationRadioGroup;
    RadioButton LanguageEnglishRadioButton, LanguageHindiRadioButton,LanguageChineseRadioButton,LanguageSpanishRadioButton,NotificationRadiobutton_On,NotificationRadiobutton_Off;
    Context context;
    Button save_Button,reset_Button;
    Toolbar title;
    WeeklyNotificationPrefs notificationPrefs;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getContext();
        // One prefs instance serves the fragment's whole life. onCreate runs before onCreateView,
        // so the instance exists when buttons are checked and when the listeners fire.
        notificationPrefs=new WeeklyNotificationPrefs(context);
    }

    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        final View V = inflater.inflate(R.layout.fragment_settings, container, false);
        // settings must run first, because it assigns the radio button fields that the checks
        // below use.
        settings(V);
        // A stored index outside 0 to 3 checks none of these buttons here.
        if(notificationPrefs.getLanguage()==0){
            LanguageEnglishRadioButton.setChecked(true);
        }
        else if(notificationPrefs.getLanguage()==1){
            LanguageHindiRadioButton.setChecked(true);
        }
        else if(notificationPrefs.getLanguage()==2){
            LanguageChineseRadioButton.setChecked(true);
        }

        else if(notificationPrefs.getLanguage()==3){
            LanguageSpanishRadioButton.setChecked(true);
        }
        return V;

    }

    private void settings(final View layout) {

        LanguageEnglishRadioButton=layout.findViewById(R.id.radioButtonenglish);
        LanguageHindiRadioButton=layout.findViewById(R.id.radioButtonhindi);
        LanguageChineseRadioButton=layout.findViewById(R.id.radioButtonchinese);
        LanguageSpanishRadioButton=layout.findViewById(R.id.radioButtonspanish);
        NotificationRadiobutton_On=layout.findViewById(R.id.notificationon);
        NotificationRadiobutton_Off=layout.findViewById(R.id.notificationoff);
        reset_Button=layout.findViewById(R.id.resetbutton);
        save_Button=layout.findViewById(R.id.savebutton);
        save_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before the language is actually written.
                Toast.makeText(getActivity(),"Settings Saved Successfully",Toast.LENGTH_SHORT).show();
                // The checked id is resolved back to its RadioButton within the same layout so
                // that its label can be read.
                int selectedId = LanguageRadioGroup.getCheckedRadioButtonId();
                RadioButton radioButton = layout.findViewById(selectedId);
                Log.e("Saving"," Langauge "+radioButton.getText().toString());
                // The mapping matches on the button's visible label, so the labels must read
                // exactly English, Hindi, Chinese or Spanish. Any other text stores nothing, and
                // the previous language stays.
                if(radioButton.getText().toString().equals("English"))
                {
                    notificationPrefs.setLanguage(0);
                }
                else if(radioButton.getText().toString().equals("Hindi"))
                {
                    notificationPrefs.setLanguage(1);
                }
                else if(radioButton.getText().toString().equals("Chinese"))
                {
                    notificationPrefs.setLanguage(2);
                }

                else if(radioButton.getText().toString().equals("Spanish"))
                {
                    notificationPrefs.setLanguage(3);
                }

                // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry, returning
                // to whatever was shown before the first entry was added.
                getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);

            }
        });
        // This is assigned after the save listener is attached. That works because the listener
        // reads LanguageRadioGroup only when clicked, which is after settings has returned.
        LanguageRadioGroup=layout.findViewById(R.id.languageradioGroup);
        NotificationRadioGroup=layout.findViewById(R.id.notificationradioGroup);
        reset_Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setMessage("Are you sure you want to Reset ? ");
                builder1.setTitle("Confirm");
                // Reset the language to the default and leave the settings screen
                builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // 0 is the English index, the same value the save mapping gives to the
                        // English button.
                        notificationPrefs.setLanguage(0);
                        Toast.makeText(getActivity(),"Default Settings are Enabled",Toast.LENGTH_SHORT).show();
                        getActivity().getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    }
                });
                // Just close the dialog
                builder1.setNegativeButton("NO",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
                // Create the AlertDialog using the AlertDialog.Builder class
                AlertDialog alertDialog = builder1.create();
                alertDialog.show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity)getActivity()).mAdView.setVisibility(View.VISIBLE);
        // The toolbar lives in the activity layout, so it is looked up through getActivity()
        // rather than this fragment's view. The cast above it likewise requires the host to be
        // MainActivity.
        title=getActivity().findViewById(R.id.toolbar);
        title.setTitle("Language");
    }
}
