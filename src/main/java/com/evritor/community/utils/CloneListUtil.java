/*
 * Deep-copies a list by serializing it to an in-memory byte array and reading it back, so the
 * elements are rebuilt and not shared with the source. A null source comes back as null.
 */
package com.evritor.community.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class CloneListUtil {
    /*** 
     *  
     * 序列化拷贝 ，对象必须实现序列化，否则返回null 
     *  
     * */  
  
    @SuppressWarnings("unchecked")  
    public static <T> List<T> deepCopyList(List<T> src){  
        try {  
            ByteArrayOutputStream byteOut = new ByteArrayOutputStream();  
            ObjectOutputStream out = new ObjectOutputStream(byteOut);  
            // Writes the whole object graph. A list or element that is not Serializable throws an
            // IOException here, so the method returns null.
            out.writeObject(src);    
            ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());  
            ObjectInputStream in = new ObjectInputStream(byteIn);  
            return (List<T>) in.readObject();  
        } catch (IOException e) {  
            e.printStackTrace();  
            return null;  
        } catch (ClassNotFoundException e) {  
            return null;  
        }  
    }  
}
