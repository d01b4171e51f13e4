/*
 * Carries one input row together with its lookup key so that rows can be sorted by that key and
 * spilled to a stream and read back during a join step. A row is filled from a row1Struct with
 * fillFrom, ordered by compareTo on the key alone, persisted with writeData and restored with
 * readData, then copied back into a row1Struct with copyDataTo. writeData and readData must keep
 * the same field order: flag, storeid, storename, rawtable, key. readData decodes strings through
 * a byte buffer held by insertStore.row1Struct and holds that struct's lock object while doing so.
 */
package miteza.insertstore_0_1;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import routines.system.IPersistableRow;

class SortableRow_tMap_1 implements Comparable<SortableRow_tMap_1>, IPersistableRow<SortableRow_tMap_1> {
	
	/**
	 * Persisted first in the stream, ahead of every row value, but it takes no part in ordering.
	 */
	boolean is__rejectedInnerJoin;
	
    /**
     * Orders rows by the nullable lookup key.
     */
    public int compareTo(SortableRow_tMap_1 other) {		
		int returnValue = 0;
		
		// compare : key[0] as int
		returnValue = checkNullsAndCompare(this.exprKey_row2__storeid, other.exprKey_row2__storeid);
		if(returnValue != 0) {
			return returnValue;
		}
		
		return returnValue;
    }

	
			    /**
			     * The join key is stored apart from the row1__ copies because fillFrom receives it
			     * as a separate argument.
			     */
			    Integer exprKey_row2__storeid;
				Integer	row1__storeid;
				
					
						String	row1__storename;
					
						String	row1__rawtable;

	// enclosing job instance
	final insertStore outer;

	SortableRow_tMap_1(insertStore store) {
		this.outer = store;
	}
					
	   	

	@SuppressWarnings("unchecked")
	private int checkNullsAndCompare(Object object1, Object object2){
		int returnValue = 0;

		// Non-null Integer keys take this first branch, so 3 against 7 gives a negative result;
		// null fails instanceof and falls through to the null branches below.
		if(object1 instanceof Comparable && object2 instanceof Comparable){
			returnValue = ((Comparable)object1).compareTo(object2);
		}else if(object1 != null && object2 != null){
			returnValue = compareStrings(object1.toString(), object2.toString());
		}else if(object1 == null && object2 != null){
			returnValue = 1;
		}else if(object1 != null && object2 == null) {
			returnValue = -1;
		}else{
			returnValue = 0;
		}

		return returnValue;
	}

	private int compareStrings(String string1, String string2) {
		return string1.compareTo(string2);
	}

		public void fillFrom(insertStore.row1Struct row1, Integer exprKey_row2__storeid) {
						this.row1__storeid = row1.storeid;
						
							this.row1__storename = row1.storename;
							
							this.row1__rawtable = row1.rawtable;
							
				
					this.exprKey_row2__storeid = exprKey_row2__storeid;
			}
			
	public void copyDataTo(insertStore.row1Struct row1) {
				row1.storeid = this.row1__storeid;
				
					row1.storename = this.row1__storename;
					
					row1.rawtable = this.row1__rawtable;
					
	}
				
        public String toString() {
		
		StringBuilder sb = new StringBuilder();
		// Object.toString adds the class name and identity hash before the bracketed field list.
		sb.append(super.toString());
		sb.append("[");
				sb.append("row1__storeid");
				sb.append("=");
				sb.append(String.valueOf(this.row1__storeid));
			sb.append(", ");	
				sb.append("row1__storename");
				sb.append("=");
				sb.append(String.valueOf(this.row1__storename));
			sb.append(", ");	
				sb.append("row1__rawtable");
				sb.append("=");
				sb.append(String.valueOf(this.row1__rawtable));
					
		sb.append("]");

		return sb.toString();
	}
				
 	public void readData(ObjectInputStream dis) {

		// The buffer belongs to row1Struct rather than to this row, so concurrent readers must
		// hold the same lock or they would overwrite each other's bytes.
		synchronized (insertStore.row1Struct.commonByteArrayLock_MITEZA_insertStore) {

			try {

				int length = 0;
				
				this.is__rejectedInnerJoin = dis.readBoolean();
				
					// A marker byte of -1 means null and any other value means an int follows;
					// strings instead use an int length where -1 means null.
					length = dis.readByte();
				if(length == -1) {
					this.row1__storeid = null;
				}else{		      		
				  		this.row1__storeid = dis.readInt();
				}
					
					length = dis.readInt();
					if(length == -1){
						this.row1__storename = null;
					}else{
							// The buffer only grows, never shrinks: an empty buffer and a 300-byte
							// string give 1024 bytes, while a 1500-byte string gives 3000.
							if(length > insertStore.row1Struct.commonByteArray_MITEZA_insertStore.length){
							
								if(length < 1024 && insertStore.row1Struct.commonByteArray_MITEZA_insertStore.length == 0) { 
										insertStore.row1Struct.commonByteArray_MITEZA_insertStore = new byte[1024]; 
								}else{
										insertStore.row1Struct.commonByteArray_MITEZA_insertStore = new byte[2 * length]; 
								} 
							}
								dis.readFully(insertStore.row1Struct.commonByteArray_MITEZA_insertStore, 0, length);
								// Decoded with the platform default charset, matching getBytes in
								// writeData, so both sides need the same default for text to
								// round-trip.
								this.row1__storename = new String(insertStore.row1Struct.commonByteArray_MITEZA_insertStore, 0, length);
					}
						
					length = dis.readInt();
					if(length == -1){
						this.row1__rawtable = null;
					}else{
							if(length > insertStore.row1Struct.commonByteArray_MITEZA_insertStore.length){
							
								if(length < 1024 && insertStore.row1Struct.commonByteArray_MITEZA_insertStore.length == 0) { 
										insertStore.row1Struct.commonByteArray_MITEZA_insertStore = new byte[1024]; 
								}else{
										insertStore.row1Struct.commonByteArray_MITEZA_insertStore = new byte[2 * length]; 
								} 
							}
								dis.readFully(insertStore.row1Struct.commonByteArray_MITEZA_insertStore, 0, length);
								this.row1__rawtable = new String(insertStore.row1Struct.commonByteArray_MITEZA_insertStore, 0, length);
					}
						
				
					length = dis.readByte();
				if(length == -1) {
					this.exprKey_row2__storeid = null;
				}else{		      		
				  		this.exprKey_row2__storeid = dis.readInt();
				}
					

		
		} catch (IOException e) {
				// Checked I/O failures surface to callers as unchecked exceptions.
				throw new RuntimeException(e);
		}
	
		}
	}

	public void writeData(ObjectOutputStream dos) {
		try {
				
				dos.writeBoolean(this.is__rejectedInnerJoin);
						
				// row1__storeid
				
						if(this.row1__storeid == null) {
							dos.writeByte(-1);
						}else{
							dos.writeByte(0);
							
									dos.writeInt(this.row1__storeid);
								
						}
					
					
				// row1__storename
				
						if(this.row1__storename == null) {
							dos.writeInt(-1);
						}else{
							// The prefix written is the encoded byte count, not the character
							// count, which is what readData uses to size its read.
							byte[] byteArray = row1__storename.getBytes();
							dos.writeInt(byteArray.length);
							dos.write(byteArray);
						}
					
					
				// row1__rawtable
				
						if(this.row1__rawtable == null) {
							dos.writeInt(-1);
						}else{
							byte[] byteArray = row1__rawtable.getBytes();
							dos.writeInt(byteArray.length);
							dos.write(byteArray);
						}
					
					
				// exprKey_row2__storeid
				
						if(this.exprKey_row2__storeid == null) {
							dos.writeByte(-1);
						}else{
							dos.writeByte(0);
							
									dos.writeInt(this.exprKey_row2__storeid);
								
						}
					

		}catch(IOException e) {
				throw new RuntimeException(e);
		}
	}
}
