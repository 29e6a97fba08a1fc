/*
 * Holds the app's fixed lookup data as instance fields: short venue names in three groups,
 * per-venue rows that pair a display name with image and text resource ids and a sport list,
 * per-event rows, and a per-country medal table. Each table is an Object[][] whose column meanings
 * are fixed only by position, so a reader must know the column order and cast each cell back to
 * String or Integer. The only logic is getPara, which finds a raw resource by name through the
 * Context given to the package-private constructor and returns its whole contents as one String.
 * Although the class extends Activity, onCreate adds nothing to the superclass, and every table is
 * rebuilt each time an instance is constructed.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * All arrays below are non-static fields with initialisers, so each new instance, including one
 * made only to call getPara, allocates its own copy of every table.
 */
public class DataCentral extends Activity {

	/**
	 * Being static, this flag is shared by every instance in the process and keeps its value
	 * across activity instances until the process ends; it starts false.
	 */
	public static boolean COUNTRYSELECTED = false;

	/**
	 * Holds 13 entries in the same order as the 13 rows of londonVenues, so index i here names row
	 * i there; the spellings differ ("The mall" against "The Mall", "Lord's" against "Lord’s
	 * Cricket Ground"), so the two can be paired by position but not by text equality.
	 */
	public String[] london = { "Earls Court", "ExCel","Greenwich Park",
			"Hampton Court", "Horse Guards", "Hyde Park", "Lord's",
			"North Greenwich", "Royal Artillery", "The mall", "Wembley Arena",	"Wembley Stadium", "Wimbledon" };

	/**
	 * Holds 8 entries in the same order as the 8 rows of olympicParkVenues; "BMX Track" here
	 * corresponds to the row "BMX Circuit", so pairing works by index only.
	 */
	public String[] olympicPark = { "Aquatics Centre", "Basketball Arena","BMX Track", "Copper Box", "Olympic Stadium",
			"Riverbank Arena", "Velodrome", "Waterpolo Arena" };

	/**
	 * Holds 10 entries in the same order as the 10 rows of outOfLondonVenues, again matched by
	 * position: "Coventry Stadium" here sits at index 1, where the table row reads "City of
	 * Coventry Stadium".
	 */
	public String[] outOfLondon = { "Box Hill", "Coventry Stadium",	"Eton Dorney", "Hadleigh Farm", "Hampden Park",
			"Lee Valley", "Millenium Stadium", "Old Trafford","St James Park", "Weymouth & portland" };

	/**
	 * Each row is {display name, drawable id, sports text, raw resource id}; the two ids are ints
	 * autoboxed to Integer, so read them as ((Integer) row[1]) and ((Integer) row[3]). Reordering
	 * the rows breaks the index match with london.
	 */
	public Object[][] londonVenues = {
			{ "Earls Court", R.drawable.v_lv_earls_court, "Volleyball", R.raw.earls_court },
			{ "ExCeL", R.drawable.v_lv_excel, "Boxing - Fencing - Judo - Table Tennis - Taekwondo - Weightlifting - Wrestling", R.raw.excel },
			{ "Greenwich Park",	R.drawable.v_lv_greenwich_park, "Equestrian - Modern Pentathlon", R.raw.greenwich_park },
			{ "Hampton Court Palace", R.drawable.v_lv_hampton_court, "Cycling Road", R.raw.hampton_court_palace },
			{ "Horse Guards Parade", R.drawable.v_lv_horseguards_parade, "Beach Volleyball", R.raw.horse_guards_parade },
			{ "Hyde Park", R.drawable.v_lv_hyde_park, "Triathlon - Swimming", R.raw.hyde_park },
			{ "Lord’s Cricket Ground",R.drawable.v_lv_lords_cricket_ground, "Archery", R.raw.lords_cricket_ground },
			{ "North Greenwich Arena",R.drawable.v_lv_north_greenwich_arena, "Gymnastics Artistic - Trampoline - Basketball", R.raw.north_greenwic_arena },
			{ "The Royal Artillery Barracks", R.drawable.v_lv_royal_artillery_barracks, "Shooting", R.raw.royal_artilley_barracks },
			{ "The Mall",R.drawable.v_lv_the_mall, "Athletics - Cycling", R.raw.the_mall },
			{ "Wembley Arena", R.drawable.v_lv_wembley_arena, "Badminton - Gymnastics Rhythmic", R.raw.wembley_arena },
			{ "Wembley Stadium",R.drawable.v_lv_wembley_stadium, "Football", R.raw.wembley_stadium },
			{ "Wimbledon", R.drawable.v_lv_wimbledon, "Tennis", R.raw.wimbledon } };

	/**
	 * Same four-column layout as londonVenues. Most sports texts separate sports with " - ", but
	 * the Aquatics Centre row uses a bare "-", so splitting that row on " - " would return the
	 * whole string as one element.
	 */
	public Object[][] olympicParkVenues = {
			{ "Aquatics Centre", R.drawable.v_op_aquatics_centre, "Diving-Modern Pentathlon-Swimming-Synchronized Swimming",	R.raw.aquatics_center },
			{ "Basketball Arena", R.drawable.v_op_basketball_arena, "Basketball - Handball", R.raw.basketball_arena },
			{ "BMX Circuit", R.drawable.v_op_bmx_track, "Cycling BMX", R.raw.bmx_track },
			{ "Copper Box",	R.drawable.v_op_copper_box, "Modern Pentathlon - Handball",	R.raw.copper_box },
			{ "Olympic Stadium", R.drawable.v_op_olympic_stadium, "Athletics", R.raw.olympic_stadium },
			{ "Riverbank Arena", R.drawable.v_op_riverbank_arena,"Hockey", R.raw.riverbank_arena },
			{ "Velodrome", R.drawable.v_op_velodrome, "Cycling Track", R.raw.velodrome },
			{ "Water Polo Arena", R.drawable.v_op_water_polo_arena, "Water Polo", R.raw.water_polo_arena } };

	/**
	 * Same four-column layout as londonVenues. Several rows carry the same sports text ("Football"
	 * appears five times), so the sports column cannot serve as a unique key back to a venue.
	 */
	public Object[][] outOfLondonVenues = { { "Box Hill", R.drawable.v_ol_box_hill, "Cycling",R.raw.box_hill },
			{ "City of Coventry Stadium", R.drawable.v_ol_city_of_coventry_stadium,	"Football", R.raw.city_of_coventry_stadium },
			{ "Eton Dorney, Buckinghamshire", R.drawable.v_ol_eton_dorney,"Rowing - Canor Sprint", R.raw.eton_dorney },
			{ "Hadleigh Farm, Essex", R.drawable.v_ol_hadleigh_farm, "Cycling Mountain Bike", R.raw.hadleigh_farm },
			{ "Hampden Park, Glasgow", R.drawable.v_ol_hampden_park, "Football", R.raw.hampden_park },
			{ "Lee Valley White Water Centre",	R.drawable.v_ol_lee_valley_white_water_centre, "Canoe Slalom", R.raw.lee_valley_white_water_centre },
			{ "Millennium Stadium, Cardiff", R.drawable.v_ol_millenium_stadium, "Football", R.raw.millennium_stadium },
			{ "Old Trafford, Manchester", R.drawable.v_ol_old_trafford, "Football",	R.raw.old_trafford },
			{ "St James’ Park, Newcastle", R.drawable.v_ol_st_james_park, "Football", R.raw.st_james_park },
			{ "Weymouth and Portland, Dorset",	R.drawable.v_ol_weymouth_and_portland, "Sailing", R.raw.weymouth_portland } };

	/**
	 * Each row is {event name, raw text id, view id, drawable id, venue text}; columns 1 to 3 are
	 * autoboxed Integer ids of three different resource kinds, so mixing up columns gives a valid
	 * int of the wrong kind rather than a compile error. The venue text can name several places
	 * joined by "&" or commas, such as "Box Hill & Hampton Court Palace", so it is not a key into
	 * the venue tables.
	 */
	public Object[][] events = {
		{ "Archery", R.raw.archery, R.id.ivarchery, R.drawable.archery_t, "Lord’s Cricket Ground" },
		{ "Athletics", R.raw.athletics, R.id.ivathletics, R.drawable.athletics_t, "Olympic Stadium" },
		{ "Badminton", R.raw.badminton, R.id.ivbadminton, R.drawable.badminton_t, "Wembley Arena"},
		{ "Basketball",	R.raw.basketball, R.id.ivbasketball, R.drawable.basketball_t, "Basketball Arena & North Greenwich Arena" },
		{ "Beach Volleyball", R.raw.beach_volleyball, R.id.ivbeachvolleyball, R.drawable.beachvolleyball_t, "Horse Guards Parade" },
		{ "Boxing", R.raw.boxing, R.id.ivboxing, R.drawable.boxing_t, "ExCeL"},
		{ "Canoe Slalom", R.raw.canoe_slalom, R.id.ivcanoe_slalom, R.drawable.canoe_slalom_t, "Lee Valley White Water Centre, Hertfordshire"},
		{ "Canoe Sprint", R.raw.canoe_sprint, R.id.ivcanoe_sprint, R.drawable.canoe_sprint_t, "Eton Dorney, Buckinghamshire"},
		{ "Cycling - Track", R.raw.cycle_track, R.id.ivcyclingtrack, R.drawable.cyclingtrack_t, "Velodrome" },
		{ "Cycling - BMX", R.raw.cycling_bmx, R.id.ivcyclingbmx, R.drawable.cyclingbmx_t, "BMX Circuit" },
		{ "Cycling - Mountain Bike", R.raw.cycling_mountain_bike, R.id.ivcyclingmountain, R.drawable.cyclingmountain_t, "Hadleigh Farm, Essex" },
		{ "Cycling - Road", R.raw.cycling_road,	R.id.ivcyclingroad, R.drawable.cyclingroad_t, "Box Hill & Hampton Court Palace" },
		{ "Diving", R.raw.diving, R.id.ivdiving, R.drawable.diving_t, "Aquatics Centre" },
		{ "Equestrian", R.raw.equestrian, R.id.ivequestriandressage, R.drawable.equestriandressage_t, "Greenwich Park" },
		{ "Fencing", R.raw.fencing, R.id.ivfencing, R.drawable.fencing_t, "ExCeL" },
		{ "Football", R.raw.football, R.id.ivFootball, R.drawable.soccer_t,	"Coventry Stadium, Millennium Stadium, Old Trafford, St James’ Park & Wembley Stadium" },
		{ "Gymnastics - Artistic", R.raw.gymnastics_artistic, R.id.ivgym_artistic, R.drawable.gymnasticsartistic_t, "North Greenwich Arena" },
		{ "Gymnastics - Rhythmic", R.raw.gymnastics_rhythmic, R.id.ivgymnastics_rhythmic, R.drawable.gymnastics_rhythmic_t, "Wembley Arena" },
		{ "Handball", R.raw.handball, R.id.ivhandball, R.drawable.handball_t, "Basketball Arena & Copper Box" },
		{ "Hockey", R.raw.hockey, R.id.ivhockey, R.drawable.hockey_t, "Riverbank Arena" },
		{ "Judo", R.raw.judo, R.id.ivjudo, R.drawable.judo_t, "ExCeL" },
		{ "Modern Pentathlon", R.raw.modern_pentathlon,	R.id.ivmodern_pentathlon, R.drawable.modern_pentathlon1_t, "Copper Box" },
		{ "Rowing",	R.raw.rowing, R.id.ivrowing, R.drawable.rowing_t, "Eton Dorney, Buckinghamshire" },
		{ "Sailing",R.raw.sailing, R.id.ivsailing, R.drawable.sailing_t, "Weymouth and Portland, Dorset" },
		{ "Shooting", R.raw.shooting, R.id.ivshooting, R.drawable.shooting_t, "The Royal Artillery Barracks" },
		{ "Swimming", R.raw.swimming, R.id.ivswimming, R.drawable.swimming_t, "Aquatics Centre & Hyde Park" },
		{ "Synchronised Swimming", R.raw.synchro_swimming, R.id.ivsyn_swim, R.drawable.synchronised_swimming_t,	"Aquatics Centre" },
		{ "Table Tennis", R.raw.table_tennis, R.id.ivtable_tennis, R.drawable.table_tennis_t, "ExCeL" },
		{ "Taekwondo", R.raw.taekwondo, R.id.ivtaekwondo, R.drawable.taekwondo_t, "ExCeL" },
		{ "Tennis", R.raw.tennis, R.id.ivtennis, R.drawable.tennis_t, "Wimbledon" },
		{ "Gymnastics - Trampoline", R.raw.trampoline, R.id.ivgym_trampoline, R.drawable.gymnastics_trampoline_t, "North Greenwich Arena" },
		{ "Triathlon", R.raw.triathlon, R.id.ivtriathlon, R.drawable.triathlon_t, "Hyde Park" },
		{ "Volleyball", R.raw.volleyball, R.id.ivvolley_ball, R.drawable.volley_ball_t, "Earls Court" },
		{ "Water Polo", R.raw.water_polo, R.id.ivwater_polo, R.drawable.water_polo_t, "Water Polo Arena" },
		{ "Weightlifting", R.raw.weightlifting, R.id.ivWeight_lifting, R.drawable.weight_lifting1_t, "ExCeL" },
		{ "Wrestling", R.raw.wrestling, R.id.ivWrestling, R.drawable.wrestling_t, "ExCeL" } };
		
	/**
	 * Each row is {country name, flag drawable id, then five ints}; every number is autoboxed to
	 * Integer. As a worked row, Algeria has 4, 2 and 8 in columns 3 to 5 and 14 in column 6, since
	 * 4 + 2 + 8 = 14. The rows are not strictly alphabetical (East Germany follows Germany,
	 * Unified Team follows Soviet Union, Mixed Team is last), so a binary search by name would
	 * miss entries.
	 */
	public Object[][] medalList = {
		{"Afghanistan", R.drawable.afghanistan, 12,0,0,1,1},
		{"Algeria", R.drawable.algeria, 11,4,2,8,14},
		{"Argentina", R.drawable.argentina, 22,17,23,26,66},
		{"Armenia", R.drawable.armenia, 4,1,1,7,9},
		{"Australasia", R.drawable.australasian, 2,3,4,5,12},
		{"Australia", R.drawable.australia, 24,131,137,164,432},
		{"Austria", R.drawable.austria, 25,18,33,35,86},
		{"Azerbaijan", R.drawable.azerbaijan, 4,4,3,9,16},
		{"Bahamas", R.drawable.bahamas, 14,4,2,4,10},
		{"Barbados", R.drawable.barbados, 10,0,0,1,1},
		{"Belarus", R.drawable.belarus, 4, 10, 19, 35,64},
		{"Belgium", R.drawable.belgium, 24, 37,51,51,139},
		{"Bermuda", R.drawable.bermuda, 16, 0,0,1,1},
		{"Bohemia", R.drawable.bohemia, 3, 0,1,3,4},
		{"Brazil", R.drawable.brazil, 20, 20,25,46,91},
		{"British West Indies", R.drawable.west_indies_federation, 1, 0,0,2,2},
		{"Bulgaria", R.drawable.bulgaria, 18, 51,84,77,212},
		{"Burundi", R.drawable.burundi, 4, 1,0,0,1},
		{"Cameroon", R.drawable.cameroon, 12, 3,1,1,5},
		{"Canada", R.drawable.canada, 24, 58,94,108,260},
		{"Chile", R.drawable.chile, 21, 2,7,4,13},
		{"China", R.drawable.china, 8, 163,117,105,385},
		{"Chinese Taipei", R.drawable.chinese_taipei, 15, 2,6,11,19},
		{"Colombia", R.drawable.colombia, 17, 1,3,7,11},
		{"Costa Rica", R.drawable.costa_rica, 13, 1,1,2,4},
		{"Côte d'Ivoire", R.drawable.cote_d_ivoire, 11, 0,1,0,1},
		{"Croatia", R.drawable.croatia, 5, 3,6,8,17},
		{"Cuba", R.drawable.cuba, 18, 67,64,63,194},
		{"Czech Republic", R.drawable.czech_republic, 4, 10,12,11,33},
		{"Czechoslovakia", R.drawable.czechoslovakia, 16, 49,49,45,143},
		{"Denmark", R.drawable.denmark, 25,41,63,66,170},
		{"Djibouti", R.drawable.djibouti, 7,0,0,1,1},
		{"Dominican Republic", R.drawable.dominican_republic, 12,2,1,1,4},
		{"Ecuador", R.drawable.ecuador, 12,1,1,0,2},
		{"Egypt", R.drawable.egypt, 20,7,7,10,24},
		{"Eritrea", R.drawable.eritrea, 3,0,0,1,1},
		{"Estonia", R.drawable.estonia, 10,9,8,14,31},
		{"Ethiopia", R.drawable.ethiopia, 11,18,6,14, 38},
		{"Finland", R.drawable.finland, 23, 101, 83, 115, 299},
		{"France", R.drawable.france,  26, 191, 212, 233, 636},
		{"Georgia", R.drawable.georgia,  4, 5, 2, 11, 18},
		{"Germany", R.drawable.germany,  22, 247, 284, 320, 851},
		{"East Germany", R.drawable.east_germany,  5, 153, 129, 127, 409},
		{"Ghana", R.drawable.ghana,  12, 0, 1, 3, 4},
		{"Great Britain", R.drawable.great_britain,  26, 207, 255, 253, 715},
		{"Greece", R.drawable.greece,  26, 30, 42, 36, 108},
		{"Guyana", R.drawable.guyana,  15, 0, 0, 1, 1},
		{"Haiti", R.drawable.haiti,  13, 0, 1, 1, 2},
		{"Hong Kong", R.drawable.hong_kong,  14, 1, 1, 0, 2},
		{"Hungary", R.drawable.hungary,  24, 159, 141, 159,459},
		{"Iceland", R.drawable.iceland,  18, 0, 2, 2, 4},
		{"India", R.drawable.india,  22, 9, 4, 7, 20},
		{"Indonesia", R.drawable.indonesia,  13, 6, 9, 10, 25},
		{"Iran", R.drawable.iran,  14, 11, 15, 22, 48},
		{"Iraq", R.drawable.iraq,  12, 0, 0, 1, 1},
		{"Ireland", R.drawable.ireland,  19, 8, 7, 8, 23},
		{"Israel", R.drawable.israel,  14, 1, 1, 5, 7},
		{"Italy", R.drawable.italy,  25, 191, 157, 174, 522},
		{"Jamaica", R.drawable.jamaica,  15, 13, 25, 17, 55},
		{"Japan", R.drawable.japan,  20, 123, 112, 126, 361},
		{"Kazakhstan", R.drawable.kazakhstan,  4, 9, 16, 14, 39},
		{"Kenya", R.drawable.kenya,  12, 22, 29, 24, 75},
		{"North Korea", R.drawable.north_korea,  8, 10, 12, 19, 41},
		{"South Korea", R.drawable.south_korea,  15, 68, 74, 73, 215},
		{"Kuwait", R.drawable.kuwait,  11, 0, 0, 1, 1},
		{"Kyrgyzstan", R.drawable.kyrgyzstan,  4, 0, 1, 2, 3},
		{"Latvia", R.drawable.latvia,  9, 2, 11, 4, 17},
		{"Lebanon", R.drawable.lebanon,  15, 0, 2, 2, 4},
		{"Liechtenstein", R.drawable.liechtenstein,  15, 0, 0, 0, 0},
		{"Lithuania", R.drawable.lithuania,  7, 4, 4, 8, 16},
		{"Luxembourg", R.drawable.luxembourg,  21, 1, 1, 0, 2},
		{"Macedonia", R.drawable.macedonia,  4, 0, 0, 1, 1},
		{"Malaysia", R.drawable.malaysia,  13, 0, 2, 2, 4},
		{"Mauritius", R.drawable.mauritius,  7, 0, 0, 1, 1},
		{"Mexico", R.drawable.mexico,  21, 12, 18, 25, 55},
		{"Moldova", R.drawable.moldova,  4, 0, 2, 3, 5},
		{"Mongolia", R.drawable.mongolia,  11, 2, 7, 10, 19},
		{"Morocco", R.drawable.morocco,  12, 6, 5, 10, 21},
		{"Mozambique", R.drawable.mozambique,  8, 1, 0, 1, 2},
		{"Namibia", R.drawable.namibia,  5, 0, 4, 0, 4},
		{"Netherlands", R.drawable.netherlands,  23, 71, 79, 96, 246},
		{"Netherlands Antilles", R.drawable.netherlands_antilles,  13, 0, 1, 0, 1},
		{"New Zealand", R.drawable.new_zealand,  21, 36, 15, 35, 86},
		{"Niger", R.drawable.niger,  10, 0, 0, 1, 1},
		{"Nigeria", R.drawable.nigeria,  14, 2, 9, 12, 23},
		{"Norway", R.drawable.norway,  23, 54, 48, 42, 144},
		{"Pakistan", R.drawable.pakistan,  15, 3, 3, 4, 10},
		{"Panama", R.drawable.panama,  15, 1, 0, 2, 3},
		{"Paraguay", R.drawable.paraguay,  10, 0, 1, 0, 1},
		{"Peru", R.drawable.peru,  16, 1, 3, 0, 4},
		{"Philippines", R.drawable.philippines,  19, 0, 2, 7, 9},
		{"Poland", R.drawable.poland,  19, 62, 80, 119, 261},
		{"Portugal", R.drawable.portugal,  22, 4, 7, 11, 22},
		{"Puerto Rico", R.drawable.puerto_rico,  16, 0, 1, 5, 6},
		{"Qatar", R.drawable.qatar,  7, 0, 0, 2, 2},
		{"Romania", R.drawable.romania,  19, 86, 89, 117, 292},
		{"Russia", R.drawable.russia,  4, 108, 97, 112, 317},
		{"Russian Empire", R.drawable.russia_empire,  3, 1, 4, 3, 8},
		{"Saudi Arabia", R.drawable.saudi_arabia,  9, 0, 1, 1, 2},
		{"Senegal", R.drawable.senegal,  12, 0, 1, 0, 1},
		{"Serbia", R.drawable.serbia,  2, 0, 1, 2, 3},
		{"Serbia and Montenegro", R.drawable.serbia_and_montenegro,  1, 0, 2, 0, 2},
		{"Singapore", R.drawable.singapore,  14, 0, 2, 0, 2},
		{"Slovakia", R.drawable.slovakia,  4, 7, 8, 5, 20},
		{"Slovenia", R.drawable.slovenia,  5, 3, 5, 7, 15},
		{"South Africa", R.drawable.south_africa,  17, 20, 24, 26, 70},
		{"Soviet Union", R.drawable.soviet_union,  9, 395, 319, 296, 1010},
		{"Unified Team", R.drawable.unified_team,  1, 45, 38, 29, 112},
		{"Spain", R.drawable.spain,  20, 34, 49, 30, 113},
		{"Sri Lanka", R.drawable.sri_lanka,  8, 0, 2, 0, 2},
		{"Sudan", R.drawable.sudan,  10, 0, 1, 0, 1},
		{"Suriname", R.drawable.suriname,  11, 1, 0, 1, 2},
		{"Sweden", R.drawable.sweden,  25, 142, 160, 173, 475},
		{"Switzerland", R.drawable.switzerland,  26, 45, 70, 66, 181},
		{"Syria", R.drawable.syria,  11, 1, 1, 1, 3},
		{"Tajikistan", R.drawable.tajikistan,  4, 0, 1, 1, 2},
		{"Tanzania", R.drawable.tanzania,  11, 0, 2, 0, 2},
		{"Thailand", R.drawable.thailand,  14, 7, 4, 10, 21},
		{"Togo", R.drawable.togo,  10, 0, 0, 1, 1},
		{"Tonga", R.drawable.tonga,  7, 0, 1, 0, 1},
		{"Trinidad and Tobago", R.drawable.trinidad_and_tobago,  15, 1, 5, 8, 14},
		{"Tunisia", R.drawable.tunisia,  12, 2, 2, 3, 7},
		{"Turkey", R.drawable.turkey,  20, 37, 23, 22, 82},
		{"Uganda", R.drawable.uganda,  13, 1, 3, 2, 6},
		{"Ukraine", R.drawable.ukraine,  4, 28, 22, 46, 96},
		{"U.A.E", R.drawable.united_arab_emirates,  7, 1, 0, 0, 1},
		{"United States", R.drawable.united_states,  25, 929, 729, 638, 2296},
		{"Uruguay", R.drawable.uruguay,  19, 2, 2, 6, 10},
		{"Uzbekistan", R.drawable.uzbekistan,  4, 4, 5, 8, 17},
		{"Venezuela", R.drawable.venezuela,  16, 1, 2, 8, 11},
		{"Vietnam", R.drawable.vietnam,  13, 0, 2, 0, 2},
		{"Virgin Islands", R.drawable.virgin_islands,  10, 0, 1, 0, 1},
		{"Yugoslavia", R.drawable.yugoslavia,  18, 28, 31, 31, 90},
		{"Independent Participants", R.drawable.independant_participants,  1, 0, 1, 2, 3},
		{"Zambia", R.drawable.zambia,  10, 0, 1, 1, 2},
		{"Zimbabwe", R.drawable.zimbabwe,  8, 3, 4, 1, 8},
		{"Mixed Team", R.drawable.mixed_team,  3, 8, 5, 4, 17},

};

	// Row = array[n], Column = array[n][m]
	
	// medalList: index 0 = country name, 1 = flag, 6 = sum of columns 3 to 5

	Resources resource = null;

	/**
	 * Supplies getResources() to getPara; it is set only by the package-private constructor, so an
	 * instance built through the public no-arg constructor has a null context and cannot call
	 * getPara.
	 */
	Context context;

	/**
	 * Android creates an Activity through this public no-argument constructor; it leaves context
	 * null, though all the tables are still built.
	 */
	public DataCentral() {
	}
	
	/**
	 * Callers in the same package use this to get a data holder that can read raw resources; it is
	 * never started as an activity, so onCreate does not run for such an instance.
	 */
	DataCentral(Context cont) {
		context = cont;
	}
	/**
	 * Only forwards to Activity.onCreate; no layout is set, so when started as an activity this
	 * class shows no content of its own.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	/**
	 * Resolves fileName to a resource id, then copies that resource's bytes into memory and
	 * decodes them as text. It needs context to be set, and it blocks on I/O for the whole read,
	 * so a large file read on the main thread stalls the UI for that time.
	 */
	public String getPara(String fileName) {

		// Overwrites the resource field on every call, so the field always reflects the context of
		// the latest call rather than being cached once.
		resource = context.getResources();
		String packageName = "com.pridano.london_2012.";
		// With defType passed as null, getIdentifier can only find the resource if fileName itself
		// carries the type, in the form "type/name"; if no match is found it returns 0, and
		// openRawResource(0) then throws Resources.NotFoundException, which this method does not
		// catch.
		InputStream inputStream = resource
							.openRawResource(resource
								.getIdentifier(fileName, null, packageName));
		// The buffer starts small and grows as bytes arrive, so no length has to be known in
		// advance.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try {
			// Reads one byte per call; read() returns -1 only at end of stream, so the loop stops
			// exactly after the last byte. An empty resource returns -1 at once and the loop body
			// never runs.
			int i = inputStream.read();
			while (i != -1) {
				byteArrayOutputStream.write(i);
				i = inputStream.read();
			}

			inputStream.close();
		} catch (IOException e) {
			// On an IOException the error is only printed and execution falls through to the
			// return, so the caller gets whatever bytes were buffered before the failure and
			// cannot tell that result from a complete read.
			e.printStackTrace();
		}
		// Decodes the collected bytes with the platform default charset, so a text file written in
		// any other encoding will come back with wrong characters; an empty resource yields the
		// empty String.
		return byteArrayOutputStream.toString();

	}

}
