/*
 * Static helpers for int arrays and Integer vectors: converting, building 0..n-1 index sequences,
 * counting and concatenating.
 */
package GameEngine.GeneralTools;

import java.util.Vector;

public class ArrAndVec {

    public static int[] vecToArr(Vector<Integer> v){
        int [] a=new int[v.size()];
        // Each element is unboxed, so a null element throws a NullPointerException.
        for(int i=0;i<a.length;i++){a[i]=v.get(i);}
        return a;
    }
    /**
     * For example, n=3 gives {0,1,2}; n=0 gives an empty array.
     */
    public static int[] getIndexArr(int n){
        int[]a=new int[n];
        for(int i=0;i<n;i++){a[i]=i;}
        return a;
    }
    public static Vector<Integer>getIndexVec(int n){
        Vector<Integer>v=new Vector<Integer>();
        for(int i=0;i<n;i++){v.add(i);}
        return v;
    }
    public static int count(int[]arr,int e){
        int c=0;
        for(int hop:arr){if(hop==e){c++;}}
        return c;
    }

    public static int[] mergeArr(int[]arrA,int[]arrB){
        int lA=arrA.length;
        int lB=arrB.length;
        // The result holds all of arrA followed by all of arrB.
        int[]arr=new int[lA+lB];
        for(int i=0;i<lA;i++){arr[i]=arrA[i];}
        for(int i=0;i<lB;i++){arr[lA+i]=arrB[i];}
        return arr;
    }
}
