package com.pridano.london_2012;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TabHost;

// Esta clase extiende de ActivityGroup
// Proporciona un TabHost para mostrar las pestanas "About" y"Schedule".
public class About_Schedule_Activity extends ActivityGroup {
    
    // Variable para almacenar el INDEX de un VENUE en su respectivo array.
    int index = -1;
    // Variable para almacenar el ID del evento.
    int eventID = 0;
    // Variable para almacenar el indicador donde se encuentra el venue.
    String venue = null;
    // Variable para almacenar el flag de intencion
    int intentFlag = 0;
    
    // Metododo que se ejecuta durante la creacion de esta actividad
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_n_schedule);

        // Recibir intent que inicio esta actividad
        Intent i = getIntent();

        // Obtener el FLAD desde el intent
        intentFlag = i.getFlags();

        // Si el flag equivale a 22, esto significa que un usuario 
        // selecciono un venue desde un mapa, galeria, cache de datos, 
        // barra de autocompletado.
        if(intentFlag == 22)	{
                // Obtener INDEX desde el intent
                index = i.getIntExtra("com.pridano.london_2012.Index", -1);
                // Obtener el indicador desde el intent
                venue = i.getStringExtra("Venue");
        }
        // Si el FLAG equivale a 11, esto signifca que el usuario selecciono un evento 
        // desde una galeria, cache de datos, barra de autocompletado.
        else if(intentFlag == 11)	{
            // Obtener el ID del evento desde el intent
                eventID = i.getIntExtra("com.pridano.london_2012.Event", -1);
        }

        // Obtener instancia del recurso desde ActivityGroup
        Resources res = getResources();
        // Obtener TabHost del layout
        final TabHost tabHost = (TabHost) findViewById(R.id.tabhostVenue);
        // Required before addTab when tab content is an Intent. TabHost runs those child
        // activities through this LocalActivityManager.
        tabHost.setup(getLocalActivityManager());
        
        // Obtener los elementos de la UI
        ImageView ivHome = (ImageView)findViewById(R.id.iv_venue_home);
        ivHome.setOnClickListener(new View.OnClickListener() {
			
            @Override
            public void onClick(View v) {
                // Ejecutar animacion
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));

                // Crear intent para volver al Mapa Principal
                Intent intent = new Intent();
                // CLEAR_TOP finishes the activities above OlympicsMainScreen when it is already in
                // the back stack, instead of stacking a second copy.
                intent.setClass(getApplicationContext(), OlympicsMainScreen.class);
                // Establecer FLAG
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                // Iniciar nueva actividad
                startActivity(intent);
            }
        });
        
        ImageView ivBack = (ImageView)findViewById(R.id.iv_venue_back);
        // finish() returns to whichever activity opened this tab group.
        ivBack.setOnClickListener(new View.OnClickListener() {
			
            @Override
            public void onClick(View v) {
                // Ejecutar animacion
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                // Terminar actividad actual
                finish();
            }
        });
        
        // Establecer las pestanas
        // Obtener las vistas de los tabs del Layout
        View aboutTab = getLayoutInflater().inflate(R.layout.tab_about, null);
        View scheduleTab = getLayoutInflater().inflate(R.layout.tab_schedule, null);

        // Crear un intent para About Tab y Lanzar la actividad
        Intent tab = new Intent().setClass(this, AboutActivity.class);
        // The child tabs get the same flag value as this activity, so AboutActivity takes the same
        // 22/11 branch. The extra keys below must match the ones the children read.
        tab.setFlags(intentFlag);
        if(intentFlag == 22)	{
            tab.putExtra("com.pridano.london_2012.Index", index);
            tab.putExtra("Venue", venue);
        }
        else if(intentFlag == 11){
            // Keeps -1 if the incoming intent had no event extra. getEventID then matches only a
            // row whose ID is -1.
            tab.putExtra("com.pridano.london_2012.Event", eventID);
        }
        // Added first, so "About" is tab index 0, the default set below.
        TabHost.TabSpec spec = tabHost.newTabSpec("About").setIndicator(aboutTab).setContent(tab);
        tabHost.addTab(spec);
        
        // Crear un intent para Schedule Tab y Lanzar la actividad
        tab = new Intent().setClass(this, FullScheduleActivity.class);
        tab.setFlags(intentFlag);
        if(intentFlag == 22)	{
                tab.putExtra("com.pridano.london_2012.Index", index);
                tab.putExtra("Venue", venue);
        }
        else if(intentFlag == 11){
            tab.putExtra("com.pridano.london_2012.Event", eventID);
        }
        spec = tabHost.newTabSpec("Schedule").setIndicator(scheduleTab).setContent(tab);
        tabHost.addTab(spec);
        
        // Establecer el tab predeterminado
        tabHost.setCurrentTab(0);
        // This first highlight is painted by hand. The change listener is registered only
        // afterwards, so it does not cover the initial tab.
        tabHost.getCurrentTabView().setBackgroundDrawable(res.getDrawable(R.drawable.tabselected));

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                // Establecer por defecto el color de los tabs
                Resources res = getResources();
                // Every tab is reset to the plain background first, then the current one is
                // highlighted. Reversing the order would overwrite the highlight.
                for(int i=0; i<tabHost.getTabWidget().getChildCount(); i++)	{
                    tabHost.getTabWidget().getChildAt(i).setBackgroundDrawable(res.getDrawable(R.drawable.roundgrid));
                }
                // Establecer el color para el tab seleccionado
                tabHost.getCurrentTabView().setBackgroundDrawable(res.getDrawable(R.drawable.tabselected));
            }
        });
        }
}
