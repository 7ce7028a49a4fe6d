/*
 * Builds the home screen in code as a bare ListView, with no layout file, and fills each row from
 * MyData's arrays at that row's position. Every array read here must therefore be at least as long
 * as nameArray, which alone sets the row count. The click listener passes the row's title and its
 * id_ entry to the player screen as intent extras.
 */
package com.talvevex.armadaband;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * The launcher: lists the tracks of MyData, and a tap on row i opens DetailHijaiyahActivity on
 * track id_[i].
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_lagu, R.id.txt_judul, MyData.nameArray) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The parent may pass a recycled row, so the image and version are set on every
                // call, not only for new rows.
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(R.id.img_lagu)).setImageResource(MyData.drawableArray[position]);
                ((TextView) row.findViewById(R.id.txt_versi)).setText(MyData.versionArray[position]);
                return row;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, DetailHijaiyahActivity.class);
                intent.putExtra("EXTRA_JUDUL", MyData.nameArray[position]);
                // Sent as an int, so the player must read it with getIntExtra; in
                // MainActivityTest, row 6 carries 7.
                intent.putExtra("EXTRA_SUARA", (int) MyData.id_[position]);
                startActivity(intent);
            }
        });
        setContentView(listView);
    }
}
