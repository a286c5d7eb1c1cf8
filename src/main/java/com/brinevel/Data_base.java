/*
 * Stores "name#score" strings in the record store "mcr" and fills a new store with "Player#0"
 * records. Record 1 holds the sound setting and record 2 (First_Score_key) the best score.
 */
package com.brinevel;

import javax.microedition.rms.RecordStore;

public class Data_base {

	private RecordStore rs=null;
	private String RMSname="mcr";
	public int total=0; 
       public int First_Score_key=2; 
       public int Last_Score_Key=10;

	 public Data_base()
	 {
		 try {
			 rs = RecordStore.openRecordStore(RMSname,true);
			 // A next ID below 4 counts as a new store. On an empty store the loop appends IDs 1
			 // to 10.
			 if (rs.getNextRecordID()<4)
			 {
				 for(int i=rs.getNextRecordID();i<=Last_Score_Key;i++)
				 {
					saveData("Player","0");
				 }
			 }
			}
		 catch (Exception e) 
		 {
			e.printStackTrace();
		 }
	 }
	 
	 public void saveData(String name,String score) 
	 {
		 String strData = name+"#"+ score;		
		 byte[] record = strData.getBytes();
		  try {
			  rs.addRecord(record, 0, record.length);
		   } 
		  catch (Exception e) 
		  {
			e.printStackTrace();
		  }
	 }
	 
	 public void saveData(String name,String score,int position) 
	 {
		 String strData = name+"#"+ score;		
		 byte[] record = strData.getBytes();
		  try 
		  {
			  rs.setRecord(position, record, 0, record.length);
		   } 
		  catch (Exception e) 
		  {
			e.printStackTrace();
		  }
	 }
	 
	 /**
	  * Splits at the first '#'. If reading or parsing fails, the error is printed and the partly
	  * filled record comes back with Score 0.
	  */
	 public My_record loadData(int position)
	 {
		 My_record  record= new My_record();
		      try 
		      {
		          byte[] data = rs.getRecord(position);
		          String myData = new String(data);
		          record.name = myData.substring(0, myData.indexOf("#"));
		          record.Score = Integer.parseInt(myData.substring(myData.indexOf("#")+1));
		        } 
		      	catch (Exception e)
		        {
		          e.printStackTrace();
		      	}
		    return record; 	
	 }

}
