// Stand-in for Google's map fragment (Google's map service needs Play services and the network):
// its view stands where the map would be and shows the map's state as plain text.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        map = new GoogleMap(new TextView(getActivity()));
        return map.view;
    }

    public GoogleMap getMap() {
        return map;
    }
}
