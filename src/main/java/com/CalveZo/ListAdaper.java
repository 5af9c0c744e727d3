/*
 * Turns each SpeedModel into a row of the list_item layout, showing its title, its Wi-Fi and
 * mobile byte counts, and their sum, each formatted by Constants.getFileSize.
 */
package com.CalveZo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.CalveZo.constants.Constants;

import java.util.ArrayList;

public class ListAdaper extends BaseAdapter {

    Context context;
    ArrayList<SpeedModel> speedList;
    public ListAdaper(Context context, ArrayList<SpeedModel> speedList) {
        this.context = context;
        this.speedList = speedList;
    }

    @Override
    public int getCount() {
        // The row count follows the list passed in, which DailyDatausesActivity fills before
        // creating the adapter.
        return speedList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A fresh row view is inflated on every call rather than reusing convertView; attachToRoot
        // false leaves attaching the view to the ListView.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item, parent,false);

        TextView txtWIFI = view.findViewById(R.id.txtWIFI);
        TextView txtMOBILE = view.findViewById(R.id.txtMOBILE);
        TextView txtTOTAL = view.findViewById(R.id.txtTOTAL);
        TextView txtTitle = view.findViewById(R.id.txtTitle);

        SpeedModel speedModel = speedList.get(position);
        txtTitle.setText(speedModel.title);
        txtWIFI.setText(Constants.getFileSize(speedModel.speedWifi));
        txtMOBILE.setText(Constants.getFileSize(speedModel.speedMobile));
        // The total is the long sum of both counts, added before formatting.
        txtTOTAL.setText(Constants.getFileSize(speedModel.speedWifi + speedModel.speedMobile));

        return view;
    }
}
