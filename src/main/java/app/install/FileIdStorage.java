package app.install;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileIdStorage extends BaseIdStorage {

    public FileIdStorage(Context context) {
        super(context);
    }

    @Override
    public boolean store(String key, String value) {
        // Determine if external storage is usable and accessible
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        // Path to external storage
        File sdCardDir = Environment.getExternalStorageDirectory();
        try{
            File file = new File(sdCardDir.getAbsolutePath() + "/Installation", key) ;
            File dir = file.getParentFile();
            if(dir != null && !dir.exists()){
                dir.mkdirs();
            }
            this.writeFile(file, value);
            return true;
        } catch (Exception ex){
            return false;
        }
    }

    public final String readFile(File file) throws IOException {
        //Read text from file
        RandomAccessFile f = null;
        try {
            f = new RandomAccessFile(file, "r");
            byte[] buffer = new byte[(int) f.length()];
            f.readFully(buffer);
            return new String(buffer);
        } finally {
            if(f != null) {
                try {
                    f.close();
                } catch (IOException ex2) {
                }
            }
        }
    }

    public final void writeFile(File file, String value) throws IOException {
        FileOutputStream f = null;
        try {
            //Write to file
            f = new FileOutputStream(file);
            f.write(value.getBytes());
        } finally {
            if(f != null){
                try {
                    f.close();
                } catch (IOException ex2) {
                }
            }
        }
    }

    @Override
    public String readStored(String key) {
        // Determine if external storage is usable and accessible
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            return null;
        }
        // Path to external storage
        File sdCardDir = Environment.getExternalStorageDirectory();
        File file = new File(sdCardDir.getAbsolutePath() + "/Installation", key) ;
        try{
            return readFile(file);
        } catch (Exception ioe) {
            return null;
        }
    }
}
