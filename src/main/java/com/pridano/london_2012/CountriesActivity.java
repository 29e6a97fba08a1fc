/*
 * Shows every country in country_flags as a two-column table of name cells with each flag as the
 * cell background, then opens a mobile Wikipedia article about the country the user taps. onCreate
 * walks the array two entries at a time. For each pair it inflates one TableRow holding a
 * LinearLayout with both cells, and it registers this activity as the click listener for every
 * cell and for the home image. onClick tells the two kinds of tap apart by view id. The home image
 * closes the activity. Any other tap must first pass checkInternetConnection; then the article
 * address is built from the cell's text and handed to WebViewNewArticle. res is fetched once in
 * onCreate before the loop uses it for flag drawable lookups.
 */
package com.pridano.london_2012;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

// Clase que extiende de Activity
// Muestra a todos los paises que compiten en Londres 2012
public class CountriesActivity extends Activity implements View.OnClickListener {
    
    // Array que contiene todos los paises que participan en Londres 2012.
    // Junto con el recurso de su bandera.
    Object[][] country_flags = {
                                    { "Afghanistan", R.drawable.afghanistan },
                                    { "Albania", R.drawable.albania },
                                    { "Algeria", R.drawable.algeria },
                                    { "American Samoa", R.drawable.american_samoa },
                                    { "Andorra", R.drawable.andorra },
                                    { "Angola", R.drawable.angola },
                                    { "Antigua and Barbuda", R.drawable.antigua_and_barbuda },
                                    { "Argentina", R.drawable.argentina },
                                    { "Armenia", R.drawable.armenia },
                                    { "Australia", R.drawable.australia },
                                    { "Austria", R.drawable.austria },
                                    { "Azerbaijan", R.drawable.azerbaijan },
                                    { "Bahamas", R.drawable.bahamas },
                                    { "Bahrain", R.drawable.bahrain },
                                    { "Bangladesh", R.drawable.bangladesh },
                                    { "Barbados", R.drawable.barbados },
                                    { "Belarus", R.drawable.belarus },
                                    { "Belgium", R.drawable.belgium },
                                    { "Belize", R.drawable.belize },
                                    { "Benin", R.drawable.benin },
                                    { "Bermuda", R.drawable.bermuda },
                                    { "Bhutan", R.drawable.bhutan },
                                    { "Bolivia", R.drawable.bolivia },
                                    { "Bosnia and Herzegovina", R.drawable.bosnia_and_herzegovina },
                                    { "Botswana", R.drawable.botswana },
                                    { "Brazil", R.drawable.brazil },
                                    { "British Virgin Islands", R.drawable.british_virgin_islands },
                                    { "Bulgaria", R.drawable.bulgaria },
                                    { "Burkina Faso", R.drawable.burkina_faso },
                                    { "Burundi", R.drawable.burundi },
                                    { "Cambodia", R.drawable.cambodia },
                                    { "Cameroon", R.drawable.cameroon },
                                    { "Canada", R.drawable.canada },
                                    { "Cape Verde", R.drawable.cape_verde },
                                    { "Cayman Islands", R.drawable.cayman_islands },
                                    { "Central African Republic", R.drawable.central_african_republic },
                                    { "Chad", R.drawable.chad },
                                    { "Chile", R.drawable.chile },
                                    { "China", R.drawable.china },
                                    { "Colombia", R.drawable.colombia },
                                    { "Congo", R.drawable.congo },
                                    { "DR Congo", R.drawable.dr_congo },
                                    { "Cook Islands", R.drawable.cook_islands },
                                    { "Costa Rica", R.drawable.costa_rica },
                                    { "C\u00f4te d'Ivoire", R.drawable.cote_d_ivoire },
                                    { "Croatia", R.drawable.croatia },
                                    { "Cuba", R.drawable.cuba },
                                    { "Cyprus", R.drawable.cyprus },
                                    { "Czech Republic", R.drawable.czech_republic},
                                    { "Denmark", R.drawable.denmark },
                                    { "Djibouti", R.drawable.djibouti },
                                    { "Dominica", R.drawable.dominica },
                                    { "Dominican Republic", R.drawable.dominican_republic },
                                    { "Ecuador", R.drawable.ecuador },
                                    { "Egypt", R.drawable.egypt },
                                    { "El Salvador", R.drawable.el_salvador },
                                    { "Eritrea", R.drawable.eritrea },
                                    { "Estonia", R.drawable.estonia },
                                    { "Ethiopia", R.drawable.ethiopia },
                                    { "Fiji", R.drawable.fiji },
                                    { "Finland", R.drawable.finland },
                                    { "France", R.drawable.france },
                                    { "Gabon", R.drawable.gabon },
                                    { "Georgia", R.drawable.georgia },
                                    { "Germany", R.drawable.germany },
                                    { "Ghana", R.drawable.ghana },
                                    { "Great Britain", R.drawable.great_britain },
                                    { "Greece", R.drawable.greece },
                                    { "Grenada", R.drawable.grenada },
                                    { "Guam", R.drawable.guam },
                                    { "Guatemala", R.drawable.guatemala },
                                    { "Guinea", R.drawable.guinea },
                                    { "Guinea-Bissau", R.drawable.guinea_bissau },
                                    { "Guyana", R.drawable.guyana },
                                    { "Haiti", R.drawable.haiti },
                                    { "Honduras", R.drawable.honduras },
                                    { "Hong Kong", R.drawable.hong_kong },
                                    { "Hungary", R.drawable.hungary },
                                    { "Iceland", R.drawable.iceland },
                                    { "India", R.drawable.india },
                                    { "Indonesia", R.drawable.indonesia },
                                    { "Iran", R.drawable.iran },
                                    { "Iraq", R.drawable.iraq },
                                    { "Ireland", R.drawable.ireland },
                                    { "Israel", R.drawable.israel },
                                    { "Italy", R.drawable.italy },
                                    { "Jamaica", R.drawable.jamaica },
                                    { "Japan", R.drawable.japan },
                                    { "Jordan", R.drawable.jordan },
                                    { "Kazakhstan", R.drawable.kazakhstan },
                                    { "Kenya", R.drawable.kenya },
                                    { "North Korea", R.drawable.north_korea },
                                    { "South Korea", R.drawable.south_korea },
                                    { "Kuwait", R.drawable.kuwait },
                                    { "Kyrgyzstan", R.drawable.kyrgyzstan },
                                    { "Latvia", R.drawable.latvia },
                                    { "Lebanon", R.drawable.lebanon },
                                    { "Lesotho", R.drawable.lesotho },
                                    { "Liberia", R.drawable.liberia },
                                    { "Libya", R.drawable.libya },
                                    { "Liechtenstein", R.drawable.liechtenstein },
                                    { "Lithuania", R.drawable.lithuania },
                                    { "Luxembourg", R.drawable.luxembourg },
                                    { "Madagascar", R.drawable.madagascar },
                                    { "Malaysia", R.drawable.malaysia },
                                    { "Maldives", R.drawable.maldives },
                                    { "Mali", R.drawable.mali },
                                    { "Malta", R.drawable.malta },
                                    { "Mauritius", R.drawable.mauritius },
                                    { "Mexico", R.drawable.mexico },
                                    { "Moldova", R.drawable.moldova },
                                    { "Monaco", R.drawable.monaco },
                                    { "Mongolia", R.drawable.mongolia },
                                    { "Montenegro", R.drawable.montenegro },
                                    { "Morocco", R.drawable.morocco },
                                    { "Mozambique", R.drawable.mozambique },
                                    { "Myanmar", R.drawable.myanmar },
                                    { "Namibia", R.drawable.namibia },
                                    { "Nauru", R.drawable.nauru },
                                    { "Netherlands", R.drawable.netherlands },
                                    { "New Zealand", R.drawable.new_zealand },
                                    { "Nicaragua", R.drawable.nicaragua },
                                    { "Niger", R.drawable.niger },
                                    { "Nigeria", R.drawable.nigeria },
                                    { "Norway", R.drawable.norway },
                                    { "Oman", R.drawable.oman },
                                    { "Pakistan", R.drawable.pakistan },
                                    { "Palau", R.drawable.palau },
                                    { "Palestine", R.drawable.palestine },
                                    { "Panama", R.drawable.panama },
                                    { "Papua New Guinea", R.drawable.papua_new_guinea },
                                    { "Paraguay", R.drawable.paraguay },
                                    { "Peru", R.drawable.peru },
                                    { "Philippines", R.drawable.philippines },
                                    { "Poland", R.drawable.poland },
                                    { "Portugal", R.drawable.portugal },
                                    { "Puerto Rico", R.drawable.puerto_rico },
                                    { "Qatar", R.drawable.qatar },
                                    { "Romania", R.drawable.romania },
                                    { "Russia", R.drawable.russia },
                                    { "Rwanda", R.drawable.rwanda },
                                    { "Saint Kitts and Nevis", R.drawable.saint_kitts_and_nevis },
                                    { "Saint Lucia", R.drawable.saint_lucia },
                                    { "Samoa", R.drawable.samoa },
                                    { "San Marino", R.drawable.san_marino },
                                    { "Saudi Arabia", R.drawable.saudi_arabia },
                                    { "Senegal", R.drawable.senegal },
                                    { "Serbia", R.drawable.serbia },
                                    { "Seychelles", R.drawable.seychelles },
                                    { "Sierra Leone", R.drawable.sierra_leone },
                                    { "Singapore", R.drawable.singapore },
                                    { "Slovakia", R.drawable.slovakia },
                                    { "Slovenia", R.drawable.slovenia },
                                    { "Solomon Islands", R.drawable.solomon_islands },
                                    { "South Africa", R.drawable.south_africa },
                                    { "Spain", R.drawable.spain },
                                    { "Sri Lanka", R.drawable.sri_lanka },
                                    { "Sudan", R.drawable.sudan },
                                    { "Suriname", R.drawable.suriname },
                                    { "Sweden", R.drawable.sweden },
                                    { "Switzerland", R.drawable.switzerland },
                                    { "Syria", R.drawable.syria },
                                    { "Chinese Taipei", R.drawable.chinese_taipei},
                                    { "Tajikistan", R.drawable.tajikistan },
                                    { "Tanzania", R.drawable.tanzania },
                                    { "Thailand", R.drawable.thailand },
                                    { "Togo", R.drawable.togo },
                                    { "Trinidad and Tobago", R.drawable.trinidad_and_tobago },
                                    { "Tunisia", R.drawable.tunisia },
                                    { "Turkey", R.drawable.turkey },
                                    { "Turkmenistan", R.drawable.turkmenistan },
                                    { "Uganda", R.drawable.uganda },
                                    { "Ukraine", R.drawable.ukraine },
                                    { "United Arab Emirates", R.drawable.united_arab_emirates},
                                    { "United States", R.drawable.united_states },
                                    { "Uruguay", R.drawable.uruguay },	
                                    { "Uzbekistan", R.drawable.uzbekistan },	
                                    { "Vanuatu", R.drawable.vanuatu },
                                    { "Venezuela", R.drawable.venezuela },
                                    { "Vietnam", R.drawable.vietnam },
                                    { "Virgin Islands", R.drawable.virgin_islands },
                                    { "Yemen", R.drawable.yemen },
                                    { "Zambia", R.drawable.zambia }, 
                                    { "Zimbabwe", R.drawable.zimbabwe }
                            };
    
    // Variable para almacenar la referencia a un objetos Resources
    Resources res = null;
    
    // Metodo que se ejecuta durante la creacion del la Actividad
    @Override
    public void onCreate(Bundle savedInstanceState)	{
        // The superclass call comes first as Activity requires, and the content view must be set
        // before the findViewById calls below, which would otherwise find no views and return
        // null.
        super.onCreate(savedInstanceState);
        // countries_main supplies both iv_Countries_Home and the tl_country table; every row built
        // in the loop below is appended into that table.
        setContentView(R.layout.countries_main);
        
        // Obtener instancia del recurso
        res = getResources();
        // Inicializar un vector de TextView el cual se llenara con el contenido/info
        // de variable country_flags.
        TextView countries[] = new TextView[country_flags.length];
        
        // The home image is the only fixed view that gets a listener; the country cells are
        // created and wired later in the loop.
        ImageView homeImage = (ImageView)findViewById(R.id.iv_Countries_Home);
        // The home image shares onClick with every country cell, and onClick separates them only
        // by this id, so the view must keep iv_Countries_Home for the close action to work.
        homeImage.setOnClickListener(this);
        
        // LayoutInflater para insertar TEXT View / TableRow
        LayoutInflater li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
        // Obtener TableLayout desde el archivo XML de diseno
        TableLayout tableLayout = (TableLayout)findViewById(R.id.tl_country);
        TableRow tableRow = new TableRow(this);
        
        // Parametros para las Table Rows
        TableLayout.LayoutParams tableRowParams = new TableLayout.LayoutParams(
                        TableRow.LayoutParams.FILL_PARENT,
                        TableRow.LayoutParams.WRAP_CONTENT);
        // Establecer caracteristicas de la fila
        tableRowParams.setMargins(0, 3, 3, 3);
        
        // Parametros para el Layout dentro del Table Row
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT,
                        0.5f);
        // Establecer caracteristicas del Layout
        llParams.setMargins(6, 0, 0, 6);
        
        // Insertar en el Layout dos nombres de Paises por cada iteracion.
        // El vector countries se llena en cada iteracion
        for(int i=0; i<country_flags.length; i=i+2)	{
            
            // Inflar el tablerow en la UI
            TableRow tr = (TableRow)li.inflate(R.layout.tbrow, null, false);
            // Weight 1 with zero height is set here, but these params are replaced by
            // tableRowParams just before the row is added to the TableLayout, so the later params
            // are the ones the table uses.
            tr.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.FILL_PARENT, 0, 1.0f));
            
            // One LinearLayout per row holds both country cells side by side and becomes the row's
            // only child.
            LinearLayout firstll = (LinearLayout)li.inflate(R.layout.country, null, false);
            // Fill-parent width and height with weight 1 let this container take the whole row
            // inside the TableRow.
            firstll.setLayoutParams(new TableRow.LayoutParams(
                            TableRow.LayoutParams.FILL_PARENT,
                            TableRow.LayoutParams.FILL_PARENT,
                            1f));
            
            // Agregar texto view junto con la configuracion de disenio establecida
            countries[i+1] = (TextView)li.inflate(R.layout.text_view, null, false);
            // The right-hand cell is built first, from entry i+1, with column 0 giving the name.
            // Every pass reads entry i+1, so country_flags must hold an even number of entries or
            // the last pass reads past the end of the array.
            countries[i+1].setText(country_flags[i+1][0].toString());
            // A radius of 4 with offsets of 0.15 px draws a white shadow around the text, giving
            // the black letters a light halo over the flag image.
            countries[i+1].setShadowLayer(4, 0.15f, 0.15f, Color.WHITE);
            // Column 1 holds the R.drawable id boxed as an Integer inside the Object array, so it
            // is cast and unboxed before getDrawable turns it into the cell background.
            countries[i+1].setBackgroundDrawable(res.getDrawable(((Integer)country_flags[i+1][1]).intValue()));
            // Black text is paired with the white shadow above so the name stands out against
            // flags of any colour.
            countries[i+1].setTextColor(Color.BLACK);	
            // The same llParams object, with weight 0.5 and left and bottom margins of 6, is
            // shared by every cell, so the two cells in a row split the container's width evenly.
            countries[i+1].setLayoutParams(llParams);
            // This cell is inserted at position 0. The left cell is also inserted at 0 just after,
            // which pushes this one to position 1 and puts it on the right.
            firstll.addView(countries[i+1], 0);
            
            // Inflar un TextView para el tablerow en la UI
            countries[i] = (TextView)li.inflate(R.layout.text_view, null, false);
            // The left-hand cell is built from entry i. For i = 0, Afghanistan is inserted ahead
            // of Albania, so each row reads left to right in array order.
            countries[i].setText(country_flags[i][0].toString());
            countries[i].setLayoutParams(new TableRow.LayoutParams(
            		TableRow.LayoutParams.WRAP_CONTENT,
            		TableRow.LayoutParams.WRAP_CONTENT,
                    0.75f));
            countries[i].setShadowLayer(4, 0.15f, 0.15f, Color.WHITE);
            // This uses the same boxed-id lookup as the right cell: the Integer in column 1 is
            // unboxed and its drawable becomes the background.
            countries[i].setBackgroundDrawable(res.getDrawable(((Integer)country_flags[i][1]).intValue()));
            countries[i].setTextColor(Color.BLACK);	
            // This replaces the TableRow params set a few steps above, so the LinearLayout
            // measures this cell with the shared 0.5 weight, just like its neighbour.
            countries[i].setLayoutParams(llParams);
            // Index 0 places entry i before entry i+1 inside the container, giving the
            // left-then-right order.
            firstll.addView(countries[i], 0);
            
            // The row receives only this container, so the two cells are laid out by the
            // LinearLayout and not by the TableRow.
            tr.addView(firstll);
            
            // This is set last, so the row added to the TableLayout carries TableLayout params:
            // full width, wrapped height, and margins of 3 on the top, right and bottom with none
            // on the left.
            tr.setLayoutParams(tableRowParams);
            // Rows are appended in loop order, so the table lists countries in the array's order,
            // two per row.
            tableLayout.addView(tr);
            
            // Agregar escuchador para los elementos de la interfaz de usuario el cual 
            // contiene informacion sobre los paises
            countries[i].setOnClickListener(this);
            // Both cells route to this activity's onClick, which reads the tapped cell's displayed
            // text, so the name shown on screen also becomes the article key.
            countries[i+1].setOnClickListener(this);
            
        }
    }
    
    // Escuchador de click en la interfaz de usuario
    @Override
    public void onClick(View v) {

        // Ejecutar animacion
        v.startAnimation(AnimationUtils.loadAnimation(this, R.anim.image_click));

        // Si el usuario hace click en la imagen, entonces se cierra la actividad.
        if(v.getId() == R.id.iv_Countries_Home)	{
            // Finishing returns to whatever screen started this activity; no connectivity check or
            // article launch happens for this tap.
            finish();
        }
        // Si el usuario selecciono un pais leer el informacion sobre ese pais y mostrarlo en una 
        // actividad que contiene un WebView.
        else if(checkInternetConnection())	{
            // Crear un objeto TextView desde objeto View
            TextView tv = (TextView)v;
            // Obtener el texto del objeto Text View
            String country = (String) tv.getText();
            // Si existe un espacio en blanco reemplazado por una guion bajo ("_")
            for(int i=0; i<country.length(); i++)	{
                // For example, Cook Islands becomes Cook_Islands, which gives an article address
                // ending in Cook_Islands_at_the_Olympics.
                if(country.charAt(i) == ' ')	{
                    // replace swaps every space in a single call, so after the first hit the
                    // remaining iterations find no spaces and do nothing; one-word names such as
                    // Spain pass through unchanged.
                    country = country.replace(' ', '_');
                }
            }
            // String que contiene al URL para obtener informacion sobre
            // el pais
            String URL = "http://en.m.wikipedia.org/wiki/" + country +
                                    "_at_the_Olympics";
            
            
            // Crear un intent para iniciar la actividad que contiene el WebView
            Intent in = new Intent(getApplicationContext(), WebViewNewArticle.class);
            // Agregar informacion para la actividad con el WebView
            in.putExtra("URL", URL);
            // The From extra labels this request as coming from the Countries screen for
            // WebViewNewArticle to read alongside the URL.
            in.putExtra("From", "Countries");

           // This is reached only after checkInternetConnection returned true; this activity is
           // not finished, so it stays beneath the article screen.
           startActivity(in);
        }
    }
    
    // Metodo que verifica que el dispositivo tenga conexion a internet o no
// Tambien muestra un dialogo de aviso si no hay conexion a Internet
private boolean checkInternetConnection()	{
    // Creando un objeto de connection manager
    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    // Obteniendo la informacion a cerca de la red activa
    NetworkInfo netInfo = cm.getActiveNetworkInfo();
    // Si se puede obtener la info de la red activa
    if(netInfo != null && netInfo.isConnected())
        return true;
    else	{
        // show() does not block, so false is returned at once while the dialog is still open. A
        // missing or unconnected active network counts as offline.
        new AlertDialog.Builder(this)
              .setMessage("No Network Connectivity" +
                              "\nPlease check connection and try again.")
                              .setNegativeButton("Okay",new DialogInterface.OnClickListener() {
                                      // The handler needs no body, because pressing an AlertDialog
                                      // button dismisses the dialog on its own.
                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {											
                                      }
                              }).show();
        // onClick treats false as the reason to open no article for this tap, so the user must tap
        // the country again once a connection is available.
        return false;
                                                     
    }
}
}
