/*
 * Stores users as records appended to a random-access file, each holding the name written with
 * width 20 followed by the password with width 24, through the inherited string helpers. Every
 * lookup opens the file, scans records from the start with leeUsuario, and closes it in a finally
 * block, so no handle stays open between calls.
 */
package login;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import usuario.Usuario;

public class Usuarios extends AccesoAleatorio {

	private String nomArchivo = "usuarios.dat";

	public Usuarios(String nomArchivo, int tamRegistro) {
		super(nomArchivo, tamRegistro);

	}

	/**
	 * Reads one record at the current position; the widths must match escribeUsuario or later
	 * records are read out of alignment.
	 */
	public Usuario leeUsuario() throws IOException {
		Usuario usuario = new Usuario();

		usuario.setUsuario(leeString(20));
		usuario.setContrasena(leeString(24));

		return usuario;
	}

	public void escribeUsuario(Usuario usuario) throws IOException {
		escribeString(usuario.getUsuario(), 20);
		escribeString(usuario.getContrasena(), 24);
	}

	public boolean existeNombreUsuario(Usuario usuario) throws FileNotFoundException, IOException {
		boolean existe;
		Usuario usuarioleer;

		try {
			archivo = new RandomAccessFile(nomArchivo, "r");
		} catch (FileNotFoundException fnfe) {
			throw new FileNotFoundException("Archivo inexistente");
		}

		try {
			// The loop has no end test of its own: it stops on a matching name or when a read
			// throws, and any exception raised while scanning makes the result false.
			do {
				usuarioleer = leeUsuario();
			} while (!usuario.equalsNombreUsuario(usuarioleer));
			existe = true;
		} catch (Exception e) {
			existe = false;
		} finally {
			try {
				archivo.close();
			} catch (IOException ioe) {
				throw new IOException("Error al cerrar el archivo");
			}
		}
		return existe;
	}

	public boolean existeUsuario(Usuario usuario) throws FileNotFoundException, IOException {
		boolean existe;
		Usuario usuarioleer;

		try {
			archivo = new RandomAccessFile(nomArchivo, "r");
		} catch (FileNotFoundException fnfe) {
			throw new FileNotFoundException("Archivo inexistente");
		}

		try {
			// Same scan as existeNombreUsuario, but a match is decided by Usuario.equals on the
			// stored record, so both name and password take part.
			do {
				usuarioleer = leeUsuario();
			} while (!usuarioleer.equals(usuario));
			existe = true;
		} catch (Exception e) {
			existe = false;
		} finally {
			try {
				archivo.close();
			} catch (IOException ioe) {
				throw new IOException("Error al cerrar el archivo");
			}
		}
		return existe;
	}

	public Usuario obtenUsuario(Usuario usuario) throws FileNotFoundException, IOException {
		Usuario usuarioleer, encontrado;

		try {
			// Opening with "rw" creates the file if it is absent, so the first add works on a
			// fresh start, whereas the existe methods open with "r" and throw when the file is
			// missing.
			archivo = new RandomAccessFile(nomArchivo, "rw");
		} catch (FileNotFoundException fnfe) {
			throw new FileNotFoundException("Archivo inexistente");
		}

		try {
			do {
				usuarioleer = leeUsuario();
			} while (!usuarioleer.equalsNombreUsuario(usuario));
			// The returned record is the one read from the file, so its password is the stored
			// one, not the caller's.
			encontrado = usuarioleer;
		} catch (Exception e) {
			encontrado = null;
		} finally {
			try {
				archivo.close();
			} catch (IOException ioe) {
				throw new IOException("Error al cerrar el archivo");
			}
		}
		return encontrado;
	}

	public void agregaUsuario(Usuario usuario) throws FileNotFoundException, Exception {
		try {
			archivo = new RandomAccessFile(nomArchivo, "rw");
		} catch (Exception e) {
			throw new Exception("Archivo inexistente" + e);
		}

		try {
			// Seeking to the current length places the new record after all existing ones.
			archivo.seek(archivo.length());
			escribeUsuario(usuario);

		} catch (Exception e) {
			throw new Exception("Usuario existente" + e);
		} finally {
			try {
				archivo.close();
			} catch (IOException ioe) {
				throw new Error("Error al cerrar el archivo");
			}
		}
	}
}
