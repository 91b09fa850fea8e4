package app.install;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils2 {

    public static void writeFile(File file, String content, boolean appendNewLine, boolean append) {
        FileWriter fw = null;
        BufferedWriter output = null;
        ensureFile(file);

        try{
            fw = new FileWriter(file, append);
            output = new BufferedWriter(fw);
            output.write(content);
            if (appendNewLine) {
                output.newLine();
            }
            output.flush();
        } catch (IOException ex){
        } finally{
            try{
                if(output!=null) output.close();
                if(fw!=null) fw.close();
            } catch(IOException ex2){
            }
        }
    }

    public static void writeFileAppend(File file, String content, boolean append) {
        writeFile(file, content, false,  append);
    }

    public static void ensureFile(File file) {
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }

            file.createNewFile();
        } catch (Exception ignored) { }
    }


    public static String readFile(File file) {
        StringBuilder contentBuffer = new StringBuilder();
        FileReader fileReader = null;
        BufferedReader readerInput = null;
        try{
            fileReader = new FileReader(file);
            readerInput = new BufferedReader(fileReader);
            String content = null;
            while ((content = readerInput.readLine()) != null) {
                contentBuffer.append(content);
            }
        } catch (IOException ex){
        } finally{
            try{
                if(fileReader!=null) fileReader.close();
                if(readerInput!=null) readerInput.close();
            } catch(IOException ex2){
            }
        }
        return contentBuffer.toString();
    }
}
