/*
 * Sends one OCEN request for a single date and type through the four-argument execute of
 * BdmInterfazPeticionesOCENClient and prints each string returned. There is no request queue or
 * loop, so any failure is printed by a handler and the program ends.
 */
package com.cydenex.bdm.interfase.client.ocen;

import com.cydenex.ocsf.proxyv10.sc.RemoteExecutionException;

import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Clase de prueba de la Fachada 'InterfazPeticionesOCEN'.
 */
public class TestInterfazPeticionesOCENInforme {

    public TestInterfazPeticionesOCENInforme() {
    }

    public static void main(String[] args) throws MalformedURLException {        
        BdmInterfazPeticionesOCENClient test = new BdmInterfazPeticionesOCENClient();  
             
        ArrayList oArrayListPeticiones = new ArrayList();   
        Vector oVectorResultados = new Vector();  
        
        String sFecha = null;
        String sPeriodo = null;
        String sTipo = null;
        
        // If a first argument is given, it overrides the default URL. A malformed one aborts main
        // with MalformedURLException before the request is sent.
        URL url = new URL(args.length > 0 ? args[0] : "http://servidor.example:9025/bdm/servlet/com.cydenex.bdm.online.servlets.BdmServlet");
    	//INICIO TEST MEDIDAS ----------------
    	      		            	
        sFecha = "20101231";
        // sPeriodo is left null and passed to execute as is. As a result, the header below prints
        // "H, D, M, A".
        sTipo = BdmInterfazPeticionesOCENClient.OCEN_GNF;
    	try
        {           	
            oVectorResultados = test.execute(url, sFecha, sPeriodo, sTipo);
            // A null result and an empty Vector both lead to the no-measures message.
            // TestInterfazPeticionesOCEN2, by contrast, prints its header even for an empty
            // result.
            if (oVectorResultados != null && oVectorResultados.size() > 0)
            {
                int iNumMedidas = oVectorResultados.size();
                System.out.println("Medidas OCEN Petición [Agrupaciones: TODAS AGRUPACIONES OCEN GNF" +
                	", Periodo: " + (sPeriodo == null ? "H, D, M, A" : sPeriodo) + ", " + 
                	"Fecha: " + sFecha + "]");            
                for (int iIndiceMedidas = 0; iIndiceMedidas < iNumMedidas; iIndiceMedidas++)
                {
                	String sMedida = null;
                	// An element that is not a String throws ClassCastException, which the last
                	// catch(Exception) handler prints.
                	sMedida = (String)oVectorResultados.elementAt(iIndiceMedidas);
                	System.out.println(sMedida);
                }
                
            }
            else
            	System.out.println("No se han obtenido medidas.");                
        }
        catch (RemoteExecutionException rex) {
            // Errores comunicaciones
        	System.out.println(rex.getErrorDescription());
        	rex.printStackTrace();
        } 
        catch(InvalidResult e1)
        {
        	e1.printStackTrace();
        } 
        catch(IOException e1)
        {
        	e1.printStackTrace();
        } 
        catch(InvalidRequest e1)
        {
        	e1.printStackTrace();
        }
        catch(Exception e1)
        {
        	e1.printStackTrace();
        } 	                    	  
      
       	//FIN TEST Medidas ----------------- 
    }
}
