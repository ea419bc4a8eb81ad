/*
 * Shows ten frame images with a banner ad and lets the user pick a frame and then a photo. Tapping
 * or long-pressing a frame saves its position in shared preferences and opens a dialog that offers
 * camera or gallery, each started for a result with its own request code. onActivityResult turns
 * the chosen image into a file path, decodes it at half size into the static selectedBitmap,
 * starts MainActivity and loads an interstitial. imageUri links the camera request to its result
 * and is kept when the fragment is recreated.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ag.waterframes.MainActivity;
import com.ag.waterframes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class FrameChooserFragment extends BaseFragment {
    private int festiveValue;
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    RecyclerView recyclerView;
    RecyclerView.ItemDecoration itemDecoration;
    RecyclerView.Adapter adapter;
    AdManager adManager = new AdManager();
    ArrayList<Integer> frameIds;
    /**
     * Set before the camera starts and read when its result arrives. For the gallery it is
     * replaced by the picked content Uri.
     */
    Uri imageUri;
    /**
     * Static, so the decoded image can still be reached after this fragment starts MainActivity.
     * Each accepted result overwrites it.
     */
    public static Bitmap selectedBitmap;

    /**
     * Binds frame drawables by position and attaches a new selection listener on every bind; that
     * listener drives the camera or gallery dialog.
     */
    public class FrameAdapter extends RecyclerView.Adapter {
        Context context;
        ArrayList<Integer> frameIds;

        public FrameAdapter(Context context, ArrayList<Integer> frameIds) {
            this.context = context;
            this.frameIds = frameIds;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img, parent, false);
            return new FrameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
            // Drawable ids are taken from the list in order, so position 0 shows frames_1.
            frameViewHolder.thumbnail.setImageResource(frameIds.get(position));
            // The listener is replaced each time the holder is rebound, so a recycled holder
            // reports through the listener set at its latest bind.
            frameViewHolder.listener = new FrameSelectListener() {
                @Override
                public void onFrameSelected(final int position) {
                    SharedPreferences pref = getActivity().getSharedPreferences(
                            "MyPref", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = pref.edit();
                    // Stored in the "MyPref" file, which is separate from the "pref" file read in
                    // onCreateView. commit writes synchronously, before the dialog opens.
                    editor.putInt("positionValue", position);
                    editor.commit();

                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.custom);
                    dialog.show();

                    View cameraButton = dialog.findViewById(R.id.camera);
                    cameraButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();

                            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                            // EXTRA_OUTPUT tells the camera to write its full picture to this
                            // fixed file in the external storage root, replacing any earlier file
                            // of that name.
                            File photo = new File(Environment
                                    .getExternalStorageDirectory(), "UPF.jpg");
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                    Uri.fromFile(photo));
                            imageUri = Uri.fromFile(photo);
                            // Request code 208 selects the camera branch in onActivityResult.
                            startActivityForResult(cameraIntent, 208);

                        }
                    });
                    View galleryButton = dialog.findViewById(R.id.gallery);
                    galleryButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            dialog.dismiss();
                            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                                    android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            // Request code 188 selects the gallery branch; the picked image's Uri
                            // comes back in the result intent.
                            startActivityForResult(photoPickerIntent, 188);

                        }
                    });
                }
            };
        }

        @Override
        public int getItemCount() {
            // The count is fixed at ten, matching the ten drawables listed in onCreateView.
            return 10;
        }

        /**
         * Sends both a tap and a long press to the same selection callback with the holder's
         * current adapter position. Returning true from onLongClick consumes the event, so no
         * click follows it.
         */
        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public ImageView thumbnail;
            FrameSelectListener listener;

            public FrameViewHolder(View itemView) {
                super(itemView);
                thumbnail = itemView.findViewById(R.id.img_thumbnail);
                itemView.setOnClickListener(this);
                itemView.setOnLongClickListener(this);
            }

            @Override
            public void onClick(View v) {
                listener.onFrameSelected(getAdapterPosition());
            }

            @Override
            public boolean onLongClick(View v) {
                listener.onFrameSelected(getAdapterPosition());
                return true;
            }
        }
    }

    public static interface FrameSelectListener {
        void onFrameSelected(int position);
    }


    public FrameChooserFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera's file Uri outlives this fragment being recreated while the camera is open.
        if (savedInstanceState != null) {
            imageUri = savedInstanceState.getParcelable("imageUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageUri", imageUri);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.fragment_one_list_of_frames, viewGroup, false);
        prefs = getActivity().getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        festiveValue = prefs.getInt("festive", 0);

        // The ad container is built in code and added into the layout's Ad view, and the banner is
        // then placed inside it. AdManager's context, adContainer and bannerView are all filled in
        // here.
        LinearLayout container = view.findViewById(R.id.Ad);
        adManager.context = getActivity();
        Log.d("TASG", "entered layout code");
        adManager.adContainer = new LinearLayout(adManager.context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adManager.adContainer.setLayoutParams(params);
        adManager.adContainer.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(adManager.adContainer);

        // Create a Google AdView for the Banner ad and add it to the adContainer
        Context context = getActivity();
        adManager.bannerView = new AdView(context);
        adManager.bannerView.setAdSize(AdSize.BANNER);
        adManager.bannerView.setAdUnitId(adManager.bannerUnitId);
        adManager.adContainer.addView(adManager.bannerView);

        // Add ads to the AdView
        AdRequest adRequest = new AdRequest.Builder().build();
        adManager.bannerView.loadAd(adRequest);

        frameIds = new ArrayList<Integer>(Arrays.asList(R.drawable.frames_1,
                R.drawable.frames_2,
                R.drawable.frames_3,
                R.drawable.frames_4,
                R.drawable.frames_5,
                R.drawable.frames_6,
                R.drawable.frames_7,
                R.drawable.frames_8,
                R.drawable.frames_9,
                R.drawable.frames_10));

        recyclerView = view.findViewById(R.id.recycler_view);
        // Tells RecyclerView that its own size does not depend on the adapter contents, so it can
        // skip re-measuring when items change.
        recyclerView.setHasFixedSize(true);

        itemDecoration = new ItemSpacingDecoration();
        recyclerView.addItemDecoration(itemDecoration);

        adapter = new FrameAdapter(getContext(), frameIds);
        recyclerView.setAdapter(adapter);
        return view;
    }


    /**
     * Uses the data column from the content resolver; when the query returns no cursor, no row or no
     * data column, falls back to the URI's own path.
     */
    private String getPathFromUri(Uri uri){
        String path = null;
        Cursor cursor = getActivity().getContentResolver().query(uri,
                null, null, null, null);
        if(cursor == null){
            path = uri.getPath();
        }else{
            // getColumnIndex returns -1 when the data column is absent, and the check below then
            // falls back to the Uri path.
            int column_index =
                    cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            path = cursor.moveToFirst() && column_index >= 0 ? cursor.getString(column_index) : uri.getPath();
            cursor.close();
        }
        return path;
    }

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);

        // The camera result is accepted only with RESULT_OK. The picture is read back through the
        // saved imageUri, because its file was chosen before launch.
        if (requestCode == 208 && result == Activity.RESULT_OK) {
            String filePath = getPathFromUri(imageUri);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 2 halves each dimension, so a 4000x3000 photo decodes as 2000x1500, a
            // quarter of the pixels.
            options.inSampleSize = 2;

            selectedBitmap = BitmapFactory.decodeFile(filePath, options);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            // A new AdManager is created each time, and its interstitial shows itself once loaded.
            new AdManager().loadInterstitial(getActivity());
        } else if (requestCode == 188 && data != null) {
            imageUri = data.getData();
            String filePath = getPathFromUri(imageUri);

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;

            selectedBitmap = BitmapFactory.decodeFile(filePath, options);
            Intent intent = new Intent(getActivity(), MainActivity.class);
            startActivity(intent);
            new AdManager().loadInterstitial(getActivity());

        }
    }
}
