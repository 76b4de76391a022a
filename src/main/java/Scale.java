/**
 * Maps court positions to screen pixels through two 256-entry depth tables that init must fill
 * first. Wscale shrinks the court width from 128 to 61 as z grows, and Hscale gives the ground row
 * at each depth.
 */
public class Scale {
    static int Wscale[]=new int[256];    
    static int Hscale[]=new int[256];    
    
    public static void init(){
        for(int i=0;i<256;i++){
            Wscale[i]=128-68*i/256;
            
            if(i<128){
            Hscale[i]=178-63*i/128;
            }else Hscale[i]=115-29*(i-128)/128;
            
        }    
    }    
    
    public static int getScaledX(int x,int z){
        return 88-(Wscale[z])/2+Wscale[z]*x/128;
    }
    public static int getScaledY(int h,int z){
        return Hscale[z]-Wscale[z]*h/128;
    }
    public static int getShadowY(int z){
        return Hscale[z];
    }
}
