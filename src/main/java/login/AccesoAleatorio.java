/*
 * Reads and writes fixed-width strings through a RandomAccessFile that subclasses hold. Each
 * string field always takes twice its character count in bytes.
 */
package login;

import java.io.IOException;
import java.io.RandomAccessFile;

public class AccesoAleatorio { // Registros de tamaño fijo en un archivo de acceso aleatorio
	protected RandomAccessFile archivo;

	public AccesoAleatorio(String nomArchivo, int tamRegistro) { // Usuarios abre y recorre el archivo por sí mismo
	}

	protected String leeString(int tam) throws IOException { // Al final del archivo lanza EOFException
		char[] cadena = new char[tam];

		for (int i = 0; i < tam; i++) {
			cadena[i] = archivo.readChar();
		}
		// Removing NUL characters strips the padding that escribeString adds, so "ana" stored in
		// 20 characters reads back as "ana".
		return new String(cadena).replace("\0", "");
	}

	protected void escribeString(String s, int tam) throws IOException { // Corta o rellena a tam caracteres
		StringBuilder cadena = new StringBuilder(s);

		// setLength pads with '\0' or truncates, and writeChars then writes exactly 2·tam bytes.
		cadena.setLength(tam);
		archivo.writeChars(cadena.toString());
	}
}
