package GameEngine.GeneralTools;

/**
 * Formats arrays as parenthesised comma lists, nesting for 2D arrays; for example, {{1,2},{}}
 * gives "((1,2),())", and a null array gives "null".
 */
public class ToString {

    public static String toString(int[][]a){
        if(a==null){return "null";}
        if(a.length==0){return "()";}
        String s="";
        for(int i=0;i<a.length;i++){
            s+=","+toString(a[i]);
        }
        // Each element is prefixed with a comma, so substring(1) drops the leading one.
        return "("+s.substring(1)+")";
    }
    public static String toString(int[]a){
        if(a==null){return "null";}
        if(a.length==0){return "()";}
        String s="";
        for(int i=0;i<a.length;i++){
            s+=","+a[i];
        }
        return"("+s.substring(1)+")";
    }

    public static <O> String toString(O[]arr){
        if(arr==null){return "null";}
        if(arr.length==0){return "()";}
        String s="";
        for(int i=0;i<arr.length;i++){
            // String concatenation formats each element with String.valueOf, so null elements
            // print as "null".
            s+=","+arr[i];
        }
        return"("+s.substring(1)+")";
    }
}
