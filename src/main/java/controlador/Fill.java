/*
 * Builds a string by repeating e i times; an i of zero or less gives an empty string.
 */
package controlador;

public class Fill {
	
	public String fill(String e,int i){
                String caracter="";
                for(int x=0;x<i;x++){
                    caracter=caracter+e;
                }
		return caracter;
	}
	
	
	
}
