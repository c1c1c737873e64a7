/*
 * Sends per-measure OCEN requests through BdmInterfazPeticionesOCENClient and prints each measure
 * returned to standard output. Each request is built as a BdmDatosPeticionesOCEN and queued in a
 * list. The loop then reads the requests back one at a time and passes their fields to the
 * five-argument execute, which returns a Vector of strings. Each request has its own try block, so
 * a failure is printed and the loop goes on to the next queued request.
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
public class TestInterfazPeticionesOCEN2 {

    public TestInterfazPeticionesOCEN2() {
    }

    public static void main(String[] args) throws MalformedURLException {        
        BdmInterfazPeticionesOCENClient test = new BdmInterfazPeticionesOCENClient();  
             
    	ArrayList oArrayListPeticiones = new ArrayList();
      
        Vector oVectorResultados = new Vector();  
        
        String sCodMedida = null;
        String sPeriodo = null;
        String sFechaInicio = null;
        String sFechaFin = null;
             
        BdmDatosPeticionesOCEN oBdmDatosPeticionesOCEN = null;
        String[] arr_agrupaciones ={"1447","5647","5653","40","33","429","8361_PF","G1_BSO901","G1_CGN902","G1_SRQ901","G3PF_CTGN3","G3PF_MALA1","G1_BSO201AS","G3PF_PBCN1","5650","5656","5635","76","37","31","20","21","7725","8255","10_PF","8428_PF","G1_ARB902","G3PF_CTGN2","G3PF_BES4","G1_BCN901","5641","5632","81","68","69","8222","7722","8382","7726_PF","17_PF","12_PF","G3PF_ARRU1","G3PF_CTGN1","G1_CGN402AS","G1_CGN403AS","5644","442","39","29","27","7665","516","517","1001","7660","509","513","7664_PF","14_PF","20_PF","21_PF","8381_PF","8378_PF","8258_PF","G1_PVE901","G1_PVE902","G3PF_ARRU2","G1_ARB403AS","G1_PVE401AS","G1_PVE402AS","G1_PBC902","5638","71","72","30","7668","7659","7724","839","434","507","8429","8430","8362","18_PF","8_PF","G1_ARB901","G3PF_PVENT2","73","75","994","995","7661","511","8385","8384","8259","G1_CGN903","G1_MLG901","G1_CGN401AS","34","8354","8379","1051_PF","8220_PF","15_PF","G1_CGN901","G3PF_SROQ1","G3PF_PVENT1","G1_ARB404AS","G2_PBC201AS","G3PF_PBCN2","82","36","26","7723","993","525","8425","11_PF","G1_MLG201AS","G1_SRQ201AS","G2_PBC202AS"};
        // If a first command-line argument is given, it replaces the default servlet URL. A
        // malformed value throws MalformedURLException out of main before any request is sent.
        URL url = new URL(args.length > 0 ? args[0] : "http://localhost/servlet/com.cydenex.bdm.online.servlets.BdmServlet");
    	//INICIO TEST MEDIDAS ----------------
    	      		            	
        //PETICION POR AGRUPACION
        oBdmDatosPeticionesOCEN = new BdmDatosPeticionesOCEN();
        oBdmDatosPeticionesOCEN.setCodMedida("1051_PF");
        // Start and end dates are given the same value here.
        oBdmDatosPeticionesOCEN.setFechaInicio("20101031");
		oBdmDatosPeticionesOCEN.setFechaFin("20101031");
		oBdmDatosPeticionesOCEN.setPeriodo("H");
		// Inserting at index size() appends, so requests run in the order they are added. More
		// requests can be queued the same way before the loop starts.
		oArrayListPeticiones.add(oArrayListPeticiones.size(), oBdmDatosPeticionesOCEN);   
        for(int iIndice = 0; iIndice < oArrayListPeticiones.size(); iIndice++)
        {
            oBdmDatosPeticionesOCEN = (BdmDatosPeticionesOCEN)oArrayListPeticiones.get(iIndice);
            sCodMedida = oBdmDatosPeticionesOCEN.getCodMedida();
            sFechaInicio = oBdmDatosPeticionesOCEN.getFechaInicio();
            sFechaFin = oBdmDatosPeticionesOCEN.getFechaFin();
            sPeriodo = oBdmDatosPeticionesOCEN.getPeriodo();
            try
            {        	
                // The measure code, period, start date and end date go to execute as separate
                // strings. The result is a Vector of measures, or null, which the else branch
                // reports as no measures.
                oVectorResultados = test.execute(url, sCodMedida, sPeriodo, sFechaInicio, sFechaFin);
                if (oVectorResultados != null)
                {
                    int iNumMedidas = oVectorResultados.size();
                    // When the period is null, the header prints the list "H, D, M, A" in its
                    // place. For the single request queued above, the period is "H". An empty but
                    // non-null Vector still prints this header, followed by no measures.
                    System.out.println("Medidas OCEN Petici\u00f3n [Agrupaci\u00f3n: " + sCodMedida + ", " +
                    	"Periodo: " + (sPeriodo == null ? "H, D, M, A" : sPeriodo) + ", " + 
                    	"Fecha inicio: " + sFechaInicio + ", " + 
                    	"Fecha Fin: " + sFechaFin + "]");            
                    for (int iIndiceMedidas = 0; iIndiceMedidas < iNumMedidas; iIndiceMedidas++)
                    {
                    	String sMedida = null;
                    	// Each element is cast to String. An element of any other type throws
                    	// ClassCastException, which the final catch(Exception) prints, and the
                    	// loop moves on to the next request.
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
            	// For communication errors, the error description is printed before the stack
            	// trace. The other handlers print only the trace.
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
        }
      
       	//FIN TEST Medidas ----------------- 
    }
}
