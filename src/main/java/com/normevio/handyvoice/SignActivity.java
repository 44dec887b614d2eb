package com.normevio.handyvoice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import entities.DatabaseHandler;
import entities.Meaning;
import entities.Sign;

import pl.droidsonroids.gif.GifImageView;

/**
 * Shows a sign's animation and its meanings; tapping a meaning with audio plays it.
 */
public class SignActivity extends AppCompatActivity {

    Sign sign;
    DatabaseHandler db;
    TextView signDetailabel;
    GifImageView icon;

    TextView signDetailMeningsCount;
    ImageView meaningFlag;
    private int sign_id;
    private String oldUrl;
    private Context context = this;

    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);


        // get sign_id from the intent.
        sign_id = getIntent().getIntExtra("sign_id", 0);
        db = new DatabaseHandler(this);
        // A missing sign_id defaults to 0; the adapter below needs getSign to return a sign with a
        // meanings list.
        sign = db.getSign(sign_id);


        //Display data from a database
        icon = (GifImageView)findViewById(R.id.signDetaiMedia);
        try {
            // A load failure is only logged and the icon stays empty.
            Glide.with(this).load(sign.getMedia()).asGif().into(icon);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ListView meaning = (ListView) findViewById(R.id.meanings);

        meaning.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return sign.getMeanings().size();
            }

            @Override
            public Meaning getItem(int position) {
                return sign.getMeanings().get(position);
            }

            @Override
            public long getItemId(int position) {
                return sign.getMeanings().get(position).getId();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a new row every time without reusing convertView, so each row is built
                // from scratch.
                final View view = LayoutInflater.from(context).inflate(R.layout.activity_sign_meaning_element, null);
                meaningFlag = (ImageView)  view.findViewById(R.id.meaningFlag);
                // Language codes map to flags: FR, AR and AN; any other code gets the question
                // icon.
                if (getItem(position).getLanguage().equals("FR")){
                    meaningFlag.setBackgroundResource(R.drawable.france_o);
                }else if (getItem(position).getLanguage().equals("AR")){
                    meaningFlag.setBackgroundResource(R.drawable.morocco_o);
                }else if (getItem(position).getLanguage().equals("AN")){
                    meaningFlag.setBackgroundResource(R.drawable.united_kingdom_o);
                }else {
                    meaningFlag.setBackgroundResource(R.drawable.question);
                }
                TextView meaningWriting = (TextView) view.findViewById(R.id.meaningWriting);
                meaningWriting.setText(getItem(position).getWriting());

                // An audio path containing "missing.png" marks a meaning with no sound; its sound
                // icon is hidden, and the click handler skips it.
                if (getItem(position).getAudio().contains("missing.png")){
                    ((ImageView) view.findViewById(R.id.has_Sound_icon)).setVisibility(View.INVISIBLE);
                }


                return view;
            }
        });

        // Set on the first player only; a player created in startSound does not get this call.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        meaning.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    if (!sign.getMeanings().get(position).getAudio().contains("missing.png")) {
                        String url = sign.getMeanings().get(position).getAudio();
                        startSound(url);
                        // Remembered so startSound can tell a repeat tap from a new clip.
                        oldUrl = url;
                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });

    }


    @Override
    protected void onPause() {
        super.onPause();
        // vérifie si le mediaplayer existe et est en cour de lecture
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            // arrète la lecture.
            mediaPlayer.stop();
            // A stopped player must be prepared again; reset lets the next tap set its clip anew.
            mediaPlayer.reset();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // On vérifie si le mediaplayer est déjà initialiser.
        if(mediaPlayer != null && mediaPlayer.isPlaying()) {
            //  On aréte le mediaplayer.
            mediaPlayer.stop();
            // release frees the player's native audio resources.
            mediaPlayer.release();
            // on le mets à null pour le déchargé de la memoire.
            mediaPlayer =null;
        }
        // A player still held is released before it is dropped.
        if(mediaPlayer != null) mediaPlayer.release();
        // au cas ou on le mets à null aussi.
        mediaPlayer = null;
    }

    /**
     * A different url releases the old player and builds a new one. The comparison uses != on
     * references, so it only matches when the same String object is passed again. The same url
     * reuses the player, and then setDataSource throws and is ignored, so the tap toggles pause
     * and play.
     */
    public void startSound(String url){
        // si l'ancien fichier et nouveau sont differents
        if(oldUrl != url) {
            // on vérifie si le player est en cour de lecture.
            if(mediaPlayer.isPlaying()) {
                // on mets sur pause
                mediaPlayer.pause();
            }
            // on release le player.
            mediaPlayer.release();
            // on le mets à null.
            mediaPlayer =null;
        }

        // si player est null
        if(mediaPlayer == null) {
            // on initialise le player
            mediaPlayer = new MediaPlayer();

        }

        // On ajoute la dataSource.
        try {
            // The clip is prepared off the UI thread and plays once ready; a clip that cannot be
            // prepared shows the missing-sound message. A player that already holds the clip
            // refuses it, and the tap toggles pause and play below.
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                    Toast.makeText(context, player.isPlaying() ? "play" : "stop", Toast.LENGTH_LONG).show();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer player, int what, int extra) {
                    player.reset();
                    Toast.makeText(context, "sound does not exist", Toast.LENGTH_LONG).show();
                    return true;
                }
            });
            mediaPlayer.prepareAsync();
            return;
        }catch (Exception e){

        }
        // On vérifie si le player existe toujour
        if(mediaPlayer == null) {
            Toast.makeText(this, "sound does not exist", Toast.LENGTH_LONG).show();
        } else if(mediaPlayer.isPlaying()) { // Si non on vérifie si il joue.
            // on pause si non on demare la lecture

            mediaPlayer.pause();
            Toast.makeText(this, mediaPlayer.isPlaying() ? "play" : "stop", Toast.LENGTH_LONG).show();

        } else {

            mediaPlayer.start();
            Toast.makeText(this, mediaPlayer.isPlaying() ? "play" : "stop", Toast.LENGTH_LONG).show();


        }
    }

}
