/*
 * Lists historical medal counts per country in a ListView. populate turns each row of
 * DataCentral.medalList into a map whose keys name its seven columns. A SimpleAdapter binds each
 * key to the matching view in the medals row layout, pairing its from and to arrays by position.
 * Tapping the home image closes the screen.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MedalsActivity extends Activity implements View.OnClickListener{

	ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.medals_list);
		ImageView homeImage =  (ImageView) findViewById(R.id.iv_Medals_Home);
		homeImage.setOnClickListener(this);
		ListView lv = (ListView) findViewById(R.id.lv_medals);
		SimpleAdapter adapter = new SimpleAdapter(this, list, 
				R.layout.medals_row,new String[] {"country","flag","appeared","gold","silver","bronze","total"},
				   new int[] {R.id.tv_medals_country_name,R.id.iv_medals_countryFlag,R.id.tv_medals_Appeared,R.id.tv_medals_Gold,R.id.tv_medals_Silver,R.id.tv_medals_Bronze,R.id.tv_medals_Total});
		// The adapter keeps a reference to list, so filling it after the adapter is built but
		// before setAdapter still shows every row.
		populate();
		lv.setAdapter(adapter);
	}

	private void populate(){
		DataCentral data = new DataCentral();
		// Columns are taken by position: 0 "country", 1 "flag", 2 "appeared", 3 to 5 "gold",
		// "silver" and "bronze", and 6 "total". Each row needs at least seven entries, or the
		// lookup throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < data.medalList.length; i++) {
			HashMap<String, Object> temp = new HashMap<String, Object>();
			temp.put("country", data.medalList[i][0]);
			temp.put("flag", data.medalList[i][1]);
			temp.put("appeared", data.medalList[i][2]);
			temp.put("gold", data.medalList[i][3]);
			temp.put("silver", data.medalList[i][4]);
			temp.put("bronze", data.medalList[i][5]);
			temp.put("total", data.medalList[i][6]);
			list.add(temp);
		}
		
	}

	@Override
	public void onClick(View view) {
		finish();
	}
}
