/*
 * Lists the image files saved in a waterfall folder on external storage and shows each one in a
 * RecyclerView. onCreateView initialises the ad SDK, makes sure the folder exists, and fills
 * filePaths and fileNames with one entry per file in the same order. FileAdapter decodes each path
 * when it is bound, and tapping an item opens DisplyImage with its adapter position.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ag.waterframes.DisplyImage;
import com.ag.waterframes.R;
import com.startapp.android.publish.StartAppSDK;

import java.io.File;

public final class MyCreationFragment extends BaseFragment {

    /**
     * Starts empty, so the adapter shows zero items when storage is missing or the folder is not a
     * directory.
     */
    public String[] filePaths = {};
    public File[] files;
    public String[] fileNames;
    private ItemSpacingDecoration decoration;

    File waterfallDir;

    public MyCreationFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        StartAppSDK.init(getActivity(), "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID", true);
        View view = inflater.inflate(R.layout.fragment_three_my_creation, container, false);

        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            Toast.makeText(getActivity(),"Error! No SDCARD Found!",Toast.LENGTH_LONG).show();
        }
        else{
            File sdcard = Environment.getExternalStorageDirectory();
            waterfallDir = new File(sdcard.getAbsolutePath() + "/waterfall/");
            // mkdir creates only the last folder and returns false if it already exists. The
            // isDirectory check below covers both cases.
            waterfallDir.mkdir();
        }

        // waterfallDir stays null when storage is not mounted; the list then stays empty.
        if(waterfallDir != null && waterfallDir.isDirectory())
        {
            files = waterfallDir.listFiles();
            // listFiles returns null when the folder cannot be read; the list then stays empty.
            if (files == null) files = new File[0];

            // Both arrays are sized to the listing and filled at the same index, so fileNames[i]
            // names the file at filePaths[i]. listFiles guarantees no order.
            filePaths = new String[files.length];
            fileNames = new String[files.length];
            for(int i = 0; i < files.length; i++)
            {
                filePaths[i] = files[i].getAbsolutePath();
                fileNames[i] = files[i].getName();
            }
        }

        decoration = new ItemSpacingDecoration();

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(decoration);
        RecyclerView.Adapter adapter = new FileAdapter(getActivity(), filePaths, fileNames);
        recyclerView.setAdapter(adapter);
        return view;
    }

    /**
     * A tap opens DisplyImage and passes only the adapter position under the "POS" extra, not the
     * file path.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView photo;

        public ImageViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            photo = view.findViewById(R.id.country_photo);
        }

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(view.getContext(), DisplyImage.class);
            intent.putExtra("POS", getAdapterPosition());
            startActivity(intent);
        }
    }

    /**
     * Holds references to the fragment's arrays; its item count is the length of the path array.
     */
    public class FileAdapter extends RecyclerView.Adapter {
        private Context context;
        private String[] paths;
        String[] names;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_view_list, null);
            return new ImageViewHolder(view);
        }

        public FileAdapter(Context context, String[] filePaths, String[] fileNames) {
            this.context = context;
            paths = filePaths;
            names = fileNames;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            try {
                // Decodes the file at full size on every bind, with no sampling. decodeFile
                // returns null for an image it cannot read, which leaves the view blank; a thrown
                // exception shows a toast instead.
                Bitmap theImage = BitmapFactory.decodeFile(paths[position]);
                imageViewHolder.photo.setImageBitmap(theImage);
            }
            catch (Exception e) {
                Toast.makeText(context.getApplicationContext(),
                        "SomeThing Went Wrong Please Go back", Toast.LENGTH_LONG)
                        .show();
            }
        }

        @Override
        public int getItemCount() {
            return paths.length;
        }
    }
}
