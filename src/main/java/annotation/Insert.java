/*
 * Command-line tool that builds dest from a source file and an insert file, and skips the work
 * when dest is already newer than both. It parses the insert file with DeclarationParser into a
 * map, then gives that same map and the output writer to SourceLexer and pulls the source through
 * SourceParser. Afterwards it warns about every map entry whose value is still a String.
 */
package annotation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Iterator;
import java.util.Map;

public class Insert {

  private static final void printUsage() {
    System.out.println("Usage: java Insert -s <source_file> -d <dest_file> -i <insert_file>");
    System.exit(-1);
  }

  public static void main(String args[]) {
    File source, insert, dest;
    dest=source=insert=null;
    if(args.length>=6) {
      // Only the first six arguments are read, as flag and value pairs in any order. Unknown flags
      // are ignored and a repeated flag keeps its last value, so a missing flag leaves its file
      // null and triggers the usage exit below.
      for(int i=0;i<6;i+=2) {
        if(args[i].equals("-s"))
          source=new File(args[i+1]);
        else if(args[i].equals("-d"))
          dest=new File(args[i+1]);
        else if(args[i].equals("-i"))
          insert=new File(args[i+1]);
      }
    }
    else printUsage();
    if(source==null || dest==null || insert==null)
      printUsage();

    // For example, with source modified at 100, insert at 200 and dest at 200, 200 >= 200 holds,
    // so nothing is rebuilt.
    if(dest.exists() && dest.lastModified()>=Math.max(source.lastModified(), insert.lastModified())) return;

    Reader in;
    Writer out=null;

    try {
      in=new BufferedReader(new FileReader(source));

      Reader inAux=new BufferedReader(new FileReader(insert),4096);
      out=new BufferedWriter(new FileWriter(dest));

      //preluare declaratii de inserari
      DeclarationLexer dl=new DeclarationLexer(inAux);      // create a scanner that reads from the input stream passed to us
      DeclarationParser dp=new DeclarationParser(dl);

      dp.start();
      inAux.close();

      //parsare fisier sursa
      SourceLexer sl=new SourceLexer(in);
      SourceParser sp=new SourceParser(sl);

      // The declaration pass must finish first, because the source lexer shares this same map
      // object.
      sl.insertMap=dp.insertMap;
      sl.destination=out;

      sp.start();
      in.close();

      out.close();

      Map m=sl.insertMap;

      // An entry counts as used once its value is no longer a String.
      for(Iterator i=m.keySet().iterator();i.hasNext();) {
        Object key=i.next();
        if(m.get(key) instanceof String)
          System.err.println("Unused rule:"+key);
      }

    }

    catch(Exception e) {
      e.printStackTrace();
      // A partial destination would look up to date to the next run, so it is removed.
      if(out!=null) {
        try { out.close(); } catch(Exception x) {}
        dest.delete();
      }
      System.exit(-1);
    }
  }

}
