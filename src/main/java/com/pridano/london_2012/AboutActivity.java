package com.pridano.london_2012;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

// Clase que extiende de Activity
// Muestra todas las informacion sobre de Eventos/Venues de Londres 2012
public class AboutActivity extends Activity {

    // Variable para almacenar el Intent recibido por esta Actividad
    // que contiene informacion sobre el evento/venue.
    Intent intent = null;
    // Variable para almacenar la referencia a la clase DataCentral
    // que contiene informacion sobre losa venues/eventos.
    DataCentral data = null;
 
    // Metodo que se ejecuta durante la creacion de esta actividad
    @Override
    public void onCreate(Bundle savedInstanceState)	{
        // The base class must run first; setContentView and findViewById below depend on it.
        super.onCreate(savedInstanceState);
       
        // Built before any lookup below. Venue rows hold name, image ID as text, events text and a
        // getPara key in columns 0 to 3. Event rows hold name, getPara key, event ID, image ID and
        // events text in columns 0 to 4.
        data = new DataCentral(this);
        // Must come before the findViewById calls, which only find views once this layout is set.
        setContentView(R.layout.about);
       
        // Objeto para almacenar infromacion sobre el ID de recurso de la imagen de la Galeria
        // sera mostrada como imagen de fondo para el TextView del cual el usuario quiere obtener informacion
        TypedArray attr = obtainStyledAttributes(R.styleable.GalleryBackground);
       
        // Variables para otener informacion desde el intent y para la interfaz de usuario
        String venueName = null, aboutSummary = null, venueEvents = null; int image = 0;
       
        // Obtener un objeto Intent con el que se ejecuto la actividad        
        intent = getIntent();
        // Obtener el objeto de flag desde el intent
        int intentFlag =  intent.getFlags();
       
        // Obtener los elementos de la interfaz de usuario del lyout
        ImageView iv = (ImageView)findViewById(R.id.iv_About_Image);
        // These IDs must exist in R.layout.about; otherwise the setText calls below receive null
        // views.
        TextView tvVenueName = (TextView)findViewById(R.id.tv_About_VenueName);
        TextView tvVenueEvents = (TextView)findViewById(R.id.tv_About_VenueEvents);
        TextView tvAboutSummary = (TextView)findViewById(R.id.tv_About_Summ);
       
        // Si el flag equivale a 22- esto significa que el usuario selecciono un venue
        // desde el Mapa, Galeria, Cache de datos, Barra de autocompletado.
        // El PUT_EXTRA del intent permite diferenciar el venue en Londres, Parque Olimpico,
        // o Afuera de Londres
        if(intentFlag == 22)	{            
            // Obtener Extra que indica el lugar donde se encuentra el venue.
            // Y el Extra que indica el indice del venue en su respectivo array.
            String venue = intent.getStringExtra("Venue");
            // The flags are compared by exact value, so any extra flag bit makes both branches
            // skip. The views are then filled with image 0 and null text. The index defaults to -1
            // when the extra is absent.
            int index = intent.getIntExtra("com.pridano.london_2012.Index", -1);
				
            // Si el venue es en Londres
            if(venue.equals("LV"))	{
                // Obtener el nombre del venue
                venueName = data.londonVenues[index][0].toString();
                // Obtener el ID del recurso de la imagen que se mostrara en el Layout
                // Su traduccion de String a un valor entero para que se pueda usar dentro de los metodos
                // setImageResource()
                image = Integer.parseInt(data.londonVenues[index][1].toString());
                // Obtener eventos corrrespondientes al venue
                venueEvents = data.londonVenues[index][2].toString();
                // Obtener parrafo correspondiente para Sumario de la pestana About
                aboutSummary = data.getPara(data.londonVenues[index][3].toString());
            }
            // Si el venue es en el Parque Olimpico
            else if (venue.equals("OP"))	{
                // Obtener el nombre del venue
                venueName = data.olympicParkVenues[index][0].toString();
                // Obtener el ID del recurso de la imagen que se mostrara en el Layout
                // Su traduccion de String a un valor entero para que se pueda usar dentro de los metodos
                // setImageResource()
                image = Integer.parseInt(data.olympicParkVenues[index][1].toString());
                // Obtener eventos corrrespondientes al venue
                venueEvents = data.olympicParkVenues[index][2].toString();
                // Obtener parrafo correspondiente para Sumario de la pestana About
                aboutSummary = data.getPara(data.olympicParkVenues[index][3].toString());
            }
            // Si el venue queda o otra ciudad o en otro pais
            else if (venue.equals("OL"))	{
                // Obtener el nombre del venue
                venueName = data.outOfLondonVenues[index][0].toString();
                // Obtener el ID del recurso de la imagen que se mostrara en el Layout                
                // Su traduccion de String a un valor entero para que se pueda usar dentro de los metodos
                // setImageResource()
                image = Integer.parseInt(data.outOfLondonVenues[index][1].toString());
                // Obtener eventos corrrespondientes al venue
                venueEvents = data.outOfLondonVenues[index][2].toString();
                // Obtener parrafo correspondiente para Sumario de la pestana About
                aboutSummary = data.getPara(data.outOfLondonVenues[index][3].toString());
            }
            // Establecer el recurso de imagen para ser usado como fondo de la imageView
            // en el layout inferior
            iv.setBackgroundResource(attr.getResourceId(0, 0));
        }
        // Si el FLAG equivale a 11 -- esto significa que el usuario selecciono
        // el evento desde la Galeria, Cacge de datos, Barra de Autocompletado
        else if (intentFlag == 11)	{
            // Obtener el indice del evento en el array correspondiente
            int index = getEventID();
            // Obtener el nombre del venue
            venueName = data.events[index][0].toString();
            // Obtener el ID del recurso de la imagen que se mostrara en el Layput
            // Su traduccion de String a un valor entero para que se pueda usar dentro de los metodos
            // setImageResource()
            image = Integer.parseInt(data.events[index][3].toString());
            // Obtener eventos corrrespondientes al venue
            venueEvents = data.events[index][4].toString();
            // Obtener parrafo correspondiente para Sumario de la pestana About
            aboutSummary = data.getPara(data.events[index][1].toString());
            // No existe imagen de fondo para un evento por tanto se remueve cualquier imagen de fondo
            // en la imageView
            iv.setBackgroundDrawable(null);
        }
        
        attr.recycle();
        // Establecer el recurso de la imagen como imagen de la imageView
        iv.setImageResource(image);

        // Establecer el nombre del venue en la interfaz de usuario
        tvVenueName.setText(venueName);
        // Establecer los eventos del venue en la interfaz de usuario
        tvVenueEvents.setText(venueEvents);
        // Establecer el sumario del venue en la interfaz de usuario
        tvAboutSummary.setText(aboutSummary);
       
    }
   
    /**
     * Searches data.events linearly by column 2, the event ID stored as a string and parsed to
     * int. The first matching row wins, so with duplicate IDs the later rows are never found. When
     * nothing matches, the loop ends with j equal to data.events.length and that value is
     * returned.
     */
    private int getEventID()	{
        // Obtener EXTRA que contiene el ID del evento
        int eventID = intent.getIntExtra("com.pridano.london_2012.Event", -1);
        // Declared outside the loop so the value reached at the break is still available after it.
        int j;
       
        // Cuando el ID del evento es encontrado, terminar el bucle
        for(j = 0; j < data.events.length; j++)	{
            // Comparacion entre los IDs
            if(Integer.parseInt(data.events[j][2].toString()) == eventID)
                break;
        }
       
        // Regresar el indice del arreglo tal que el ID es encontrado
        return j;
    }
}
