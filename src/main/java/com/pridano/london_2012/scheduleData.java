/*
 * Holds the whole games timetable as a fixed in-memory table and answers two lookups over it.
 * getData filters rows on a single column and returns row indexes rather than rows, so callers
 * read the cells from fullSchedule themselves. getEvent maps a view id to an event name through
 * the events table of a DataCentral built in the constructor. Each instance carries its own copy
 * of the table and its own DataCentral, and none of the shown methods write to either.
 */
package com.pridano.london_2012;

import android.content.Context;

import java.util.ArrayList;

/**
 * Every row holds seven Strings. Gender is M, W or M&W, and medal is Y, N or Ceremony. The
 * ceremony rows repeat their name as the event, so an event lookup for Opening Ceremony finds row
 * 7. The date cells do not sort as text across months, because the month abbreviations are not in
 * alphabetical order, so the table's order lives only in row position. A ceremony end time of
 * 00:00 lies past midnight and is earlier than its start on the same row, so any duration or
 * overlap check must allow for that.
 */
public class scheduleData {

	// One row per session, by date then time: {date "dd MMM", London time "HH:mm-HH:mm", gender, description, medal, event, venue}
	Object[][] fullSchedule = {
		{ "25 Jul", "16:00-18:00", "W", "Women's Group E: Great Britain v New Zealand", "N", "Football", "Millennium Stadium, Cardiff" },
		{ "25 Jul", "17:00-19:00", "W", "Women's Group F: Japan v Canada", "N", "Football", "City of Coventry Stadium" },
		{ "25 Jul", "19:45-21:45", "W", "Women's Group G: Colombia v North Korea", "N", "Football", "Hampden Park, Glasgow" },
		{ "26 Jul", "14:30-16:30", "M", "Men's Group B: Mexico v South Korea", "N", "Football", "St James’ Park, Newcastle" },
		{ "26 Jul", "19:45-21:45", "M", "Men's Group A: Great Britain v Senegal", "N", "Football", "Old Trafford, Manchester" },
		{ "26 Jul", "19:45-21:45", "M", "Men's Group D: Spain v Japan", "N", "Football", "Hampden Park, Glasgow" },
		{ "27 Jul", "09:00-15:00", "M&W", "Men's and Women's Ranking Rounds", "N", "Archery", "Lord’s Cricket Ground" },
		{ "27 Jul", "21:00-00:00", "M&W", "Opening Ceremony", "Ceremony", "Opening Ceremony", "Olympic Stadium" },
		{ "28 Jul", "09:00-12:00", "M&W", "Men's and Women's Preliminary Phase", "N", "Beach Volleyball", "Horse Guards Parade" },
		{ "28 Jul", "09:00-12:15", "W", "Women's 10m Air Rifle Qualification and Final", "Y", "Shooting", "The Royal Artillery Barracks" },
		{ "28 Jul", "09:30-12:30", "M&W", "Men's and Women's Heats", "N", "Rowing", "Eton Dorney, Buckinghamshire" },
		{ "28 Jul", "09:30-13:00", "W", "Women's Preliminary Round", "N", "Handball", "Copper Box" },
		{ "28 Jul", "10:00-16:30", "M", "Men's Road Race Final, start and finish", "Y", "Cycling - Road", "The Mall" },
		{ "28 Jul", "11:00-13:15", "M", "Men's Qualification, Subdivision 1", "N", "Gymnastics - Artistic", "North Greenwich Arena" },
		{ "28 Jul", "15:00-17:30", "M&W", "Men's -60kg and Women's -48kg Finals", "Y", "Judo", "ExCeL" },
		{ "28 Jul", "15:30-17:30", "W", "Women's 48kg Group A", "Y", "Weightlifting", "ExCeL" },
		{ "28 Jul", "17:30-20:30", "W", "Women's Individual Foil Finals", "Y", "Fencing", "ExCeL" },
		{ "28 Jul", "19:30-21:00", "M&W", "Men's 400m Individual Medley and Women's 4x100m Freestyle Relay Finals", "Y", "Swimming", "Aquatics Centre" },
		{ "29 Jul", "12:00-16:00", "W", "Women's Road Race Final, Box Hill circuit", "Y", "Cycling - Road", "Box Hill" },
		{ "29 Jul", "15:00-16:15", "W", "Women's Synchronised 3m Springboard Final", "Y", "Diving", "Aquatics Centre" },
		{ "29 Jul", "19:00-20:30", "W", "Women's Pool A: Great Britain v Japan", "N", "Hockey", "Riverbank Arena" },
		{ "29 Jul", "19:15-21:15", "M", "Men's Group A: United States v France", "N", "Basketball", "Basketball Arena" },
		{ "29 Jul", "19:45-21:45", "M", "Men's Group A: Great Britain v United Arab Emirates", "N", "Football", "Wembley Stadium" },
		{ "30 Jul", "15:00-16:15", "M", "Men's Synchronised 10m Platform Final", "Y", "Diving", "Aquatics Centre" },
		{ "30 Jul", "16:30-19:15", "M", "Men's Team Final", "Y", "Gymnastics - Artistic", "North Greenwich Arena" },
		{ "30 Jul", "17:30-20:30", "W", "Women's Individual Épée Finals", "Y", "Fencing", "ExCeL" },
		{ "31 Jul", "11:00-16:00", "M&W", "Eventing Jumping Team and Individual Finals", "Y", "Equestrian", "Greenwich Park" },
		{ "31 Jul", "13:30-16:00", "M", "Men's Canoe Single (C1) Semi-final and Final", "Y", "Canoe Slalom", "Lee Valley White Water Centre" },
		{ "31 Jul", "19:45-21:45", "W", "Women's Group E: Great Britain v Brazil", "N", "Football", "Wembley Stadium" },
		{ "01 Aug", "09:30-12:00", "M&W", "Women's Pair and Men's Eight Finals", "Y", "Rowing", "Eton Dorney, Buckinghamshire" },
		{ "01 Aug", "12:30-17:00", "M&W", "Women's and Men's Individual Time Trial Finals", "Y", "Cycling - Road", "Hampton Court Palace" },
		{ "01 Aug", "19:30-21:00", "W", "Women's Singles Gold Medal Match", "Y", "Table Tennis", "ExCeL" },
		{ "02 Aug", "09:00-14:30", "M", "Men's Double Trap Qualification and Final", "Y", "Shooting", "The Royal Artillery Barracks" },
		{ "02 Aug", "13:30-16:00", "M&W", "Men's Canoe Double (C2) and Women's Kayak (K1) Finals", "Y", "Canoe Slalom", "Lee Valley White Water Centre" },
		{ "02 Aug", "16:00-18:45", "M&W", "Men's and Women's Team Sprint Finals", "Y", "Cycling - Track", "Velodrome" },
		{ "02 Aug", "16:30-18:30", "W", "Women's Individual All-Around Final", "Y", "Gymnastics - Artistic", "North Greenwich Arena" },
		{ "03 Aug", "13:00-17:00", "M", "Men's Individual Eliminations and Finals", "Y", "Archery", "Lord’s Cricket Ground" },
		{ "03 Aug", "14:30-17:30", "M", "Men's Qualification and Final", "Y", "Gymnastics - Trampoline", "North Greenwich Arena" },
		{ "03 Aug", "19:00-21:40", "M&W", "Men's Shot Put and Women's 10,000m Finals", "Y", "Athletics", "Olympic Stadium" },
		{ "04 Aug", "09:00-11:00", "W", "Women's Final", "Y", "Triathlon", "Hyde Park" },
		{ "04 Aug", "09:30-12:00", "M&W", "Men's Four and Women's Double Sculls Finals", "Y", "Rowing", "Eton Dorney, Buckinghamshire" },
		{ "04 Aug", "19:00-20:30", "M&W", "Men's and Women's 4x100m Medley Relay Finals", "Y", "Swimming", "Aquatics Centre" },
		{ "04 Aug", "19:00-21:55", "M&W", "Women's Heptathlon, Men's Long Jump and Men's 10,000m Finals", "Y", "Athletics", "Olympic Stadium" },
		{ "04 Aug", "19:30-21:30", "M", "Men's Quarter-final: Great Britain v South Korea", "N", "Football", "Millennium Stadium, Cardiff" },
		{ "05 Aug", "11:00-14:00", "W", "Women's Marathon Final", "Y", "Athletics", "The Mall" },
		{ "05 Aug", "13:00-14:00", "M", "Men's Finn Medal Race", "Y", "Sailing", "Weymouth and Portland, Dorset" },
		{ "05 Aug", "13:00-17:30", "M", "Men's Singles and Doubles Finals", "Y", "Badminton", "Wembley Arena" },
		{ "05 Aug", "14:00-18:00", "M&W", "Men's Singles and Mixed Doubles Gold Medal Matches", "Y", "Tennis", "Wimbledon" },
		{ "05 Aug", "17:45-20:00", "M", "Men's Greco-Roman 55kg and 74kg Finals", "Y", "Wrestling", "ExCeL" },
		{ "05 Aug", "19:00-22:00", "M&W", "Men's 100m and Women's 400m Finals", "Y", "Athletics", "Olympic Stadium" },
		{ "06 Aug", "09:30-11:30", "M&W", "Men's and Women's Heats and Semi-finals", "N", "Canoe Sprint", "Eton Dorney, Buckinghamshire" },
		{ "06 Aug", "14:00-17:30", "M&W", "Jumping Team Final", "Y", "Equestrian", "Greenwich Park" },
		{ "06 Aug", "19:45-21:45", "W", "Women's Semi-final: Canada v United States", "N", "Football", "Old Trafford, Manchester" },
		{ "07 Aug", "11:30-13:30", "M", "Men's Final", "Y", "Triathlon", "Hyde Park" },
		{ "07 Aug", "15:00-17:00", "W", "Duets Free Routine Final", "Y", "Synchronised Swimming", "Aquatics Centre" },
		{ "07 Aug", "16:00-18:45", "M&W", "Men's Keirin, Women's Sprint and Women's Omnium Finals", "Y", "Cycling - Track", "Velodrome" },
		{ "07 Aug", "19:00-21:00", "M", "Men's +105kg Group A", "Y", "Weightlifting", "ExCeL" },
		{ "08 Aug", "09:00-12:30", "M&W", "Men's -58kg and Women's -49kg Preliminaries", "N", "Taekwondo", "ExCeL" },
		{ "08 Aug", "13:00-15:30", "M&W", "Men's and Women's Seeding Runs", "N", "Cycling - BMX", "BMX Circuit" },
		{ "08 Aug", "17:45-20:00", "W", "Women's Freestyle 48kg and 63kg Finals", "Y", "Wrestling", "ExCeL" },
		{ "08 Aug", "21:00-22:00", "W", "Women's Gold Medal Match: United States v United States", "Y", "Beach Volleyball", "Horse Guards Parade" },
		{ "09 Aug", "13:30-18:00", "M&W", "Dressage Individual Grand Prix Freestyle", "Y", "Equestrian", "Greenwich Park" },
		{ "09 Aug", "16:30-18:30", "W", "Women's Fly, Light and Middleweight Finals", "Y", "Boxing", "ExCeL" },
		{ "09 Aug", "19:00-21:30", "M&W", "Men's -68kg and Women's -57kg Finals", "Y", "Taekwondo", "ExCeL" },
		{ "09 Aug", "19:00-21:50", "M", "Men's 800m, 200m and Decathlon Finals", "Y", "Athletics", "Olympic Stadium" },
		{ "09 Aug", "19:45-21:45", "W", "Women's Final: United States v Japan", "Y", "Football", "Wembley Stadium" },
		{ "10 Aug", "12:00-14:00", "M", "Men's 10km Marathon Swim", "Y", "Swimming", "Hyde Park" },
		{ "10 Aug", "13:00-16:00", "M&W", "Men's and Women's Semi-finals and Finals", "Y", "Cycling - BMX", "BMX Circuit" },
		{ "10 Aug", "15:00-17:00", "W", "Teams Free Routine Final", "Y", "Synchronised Swimming", "Aquatics Centre" },
		{ "11 Aug", "08:00-11:30", "M", "Men's Fencing Ranking Round", "N", "Modern Pentathlon", "Copper Box" },
		{ "11 Aug", "09:30-11:00", "M&W", "Men's and Women's 200m Finals", "Y", "Canoe Sprint", "Eton Dorney, Buckinghamshire" },
		{ "11 Aug", "12:30-14:30", "W", "Women's Cross-country Race", "Y", "Cycling - Mountain Bike", "Hadleigh Farm, Essex" },
		{ "11 Aug", "13:30-15:30", "W", "Individual All-Around Final", "Y", "Gymnastics - Rhythmic", "Wembley Arena" },
		{ "11 Aug", "15:00-16:30", "M", "Men's Final: Germany v Netherlands", "Y", "Hockey", "Riverbank Arena" },
		{ "11 Aug", "15:00-17:00", "M", "Men's Final: Brazil v Mexico", "Y", "Football", "Wembley Stadium" },
		{ "11 Aug", "15:00-19:00", "M", "Men's Riding and Combined Event", "Y", "Modern Pentathlon", "Greenwich Park" },
		{ "11 Aug", "19:00-22:00", "M&W", "Men's 5000m, Men's 4x100m and Women's 4x400m Relay Finals", "Y", "Athletics", "Olympic Stadium" },
		{ "11 Aug", "20:30-21:45", "M", "Men's 10m Platform Final", "Y", "Diving", "Aquatics Centre" },
		{ "12 Aug", "11:00-13:30", "M", "Men's Marathon Final", "Y", "Athletics", "The Mall" },
		{ "12 Aug", "12:30-14:30", "M", "Men's Cross-country Race", "Y", "Cycling - Mountain Bike", "Hadleigh Farm, Essex" },
		{ "12 Aug", "13:00-15:30", "M", "Men's Gold Medal Match: Brazil v Russia", "Y", "Volleyball", "Earls Court" },
		{ "12 Aug", "13:30-15:00", "W", "Group All-Around Final", "Y", "Gymnastics - Rhythmic", "Wembley Arena" },
		{ "12 Aug", "13:30-16:30", "M", "Men's Finals including Super Heavyweight", "Y", "Boxing", "ExCeL" },
		{ "12 Aug", "14:30-16:00", "M", "Men's Gold Medal Match: Croatia v Italy", "Y", "Water Polo", "Water Polo Arena" },
		{ "12 Aug", "15:00-17:00", "M", "Men's Gold Medal Match: United States v Spain", "Y", "Basketball", "North Greenwich Arena" },
		{ "12 Aug", "15:30-17:00", "M", "Men's Gold Medal Match: France v Sweden", "Y", "Handball", "Basketball Arena" },
		{ "12 Aug", "21:00-00:00", "M&W", "Closing Ceremony", "Ceremony", "Closing Ceremony", "Olympic Stadium" } };

	// Source of the events table that getEvent searches.
	DataCentral dataCentral;

	// Builds the DataCentral with the caller's Context.
	public scheduleData(Context context) {
		// Because the DataCentral is built here, getEvent always searches the events of the
		// Context passed at construction, never a shared table.
		dataCentral = new DataCentral(context);
	}

	// Returns the name of the events row whose view id (column 2) is viewId, or null if none matches.
	public String getEvent(int viewId) {
		// Linear scan from row 0 that returns the first match, so a view id listed twice resolves
		// to the earlier row.
		for (int i = 0; i < dataCentral.events.length; i++) {
			// The cast requires column 2 of every row it reaches to be an Integer, or a
			// ClassCastException ends the search. Comparing Integer with int unboxes it, so ids
			// are compared by value, not by reference.
			if ((Integer) dataCentral.events[i][2] == viewId)
				return dataCentral.events[i][0].toString();
		}
		return null;
	}

	// Returns the fullSchedule row indexes whose event (flags 11) or venue (flags 22) equals name; other flags give an empty list.
	public ArrayList<Integer> getData(int flags, String name) {
		// A new list is built on every call, so callers may keep or change it without affecting
		// later calls.
		ArrayList<Integer> rows = new ArrayList<Integer>();
		// The column is picked once, before the loop. An unknown flag gives -1, which returns
		// right away, so no row is ever indexed with -1; for example, flags 33 returns an empty
		// list without reading the table.
		int column = (flags == 11) ? 5 : (flags == 22) ? 6 : -1;
		if (column == -1)
			return rows;
		// Rows are visited in table order, so the indexes come back ascending and in timetable
		// order; flags 11 with Football starts [0, 1, 2, 3, 4, 5, 22, and so on.
		for (int i = 0; i < fullSchedule.length; i++) {
			// Matching uses exact String.equals, so case, spacing and punctuation must agree,
			// including the curly apostrophes in Lord’s Cricket Ground and St James’ Park; a
			// straight apostrophe finds nothing. A null name matches no row. For example, flags 22
			// with Hampden Park, Glasgow returns [2, 5], while Hampden Park alone returns [], and
			// flags 11 with Judo returns [14].
			if (fullSchedule[i][column].equals(name))
				rows.add(i);
		}
		// An empty list can mean either no matching row or an unknown flag; the result does not
		// tell the two apart.
		return rows;
	}
}
