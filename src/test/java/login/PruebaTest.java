/*
 * Runs Prueba.main end to end with scripted keyboard input and captured console output, and checks
 * the menu text and the size of usuarios.dat. The file is deleted before each test, so every run
 * starts empty. A last test drives Usuarios record writing and reading directly.
 */
package login;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import usuario.Usuario;

// Corre en target/pruebas (workingDirectory de surefire): no toca el usuarios.dat del usuario
class PruebaTest {
	private static final File ARCHIVO = new File("usuarios.dat");
	/**
	 * (20 + 24) characters at two bytes each gives 88 bytes per record. The name takes the first
	 * 20, as the truncation test shows.
	 */
	private static final int TAM_REGISTRO = (20 + 24) * 2;

	@BeforeEach
	void borraArchivo() {
		ARCHIVO.delete();
	}

	private String ejecuta(String entrada) throws Exception {
		// The real streams are restored in finally, so later tests get the console back even if
		// main throws.
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		try {
			System.setIn(new ByteArrayInputStream(entrada.getBytes()));
			System.setOut(new PrintStream(salida, true));
			Prueba.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		return salida.toString();
	}

	@Test
	void inicioAgregaAbelYSale() throws Exception {
		String salida = ejecuta("3\n");

		// Starting on an empty file leaves exactly one record, with the startup messages printed
		// before the first menu.
		assertTrue(salida.startsWith("El usuario existe\nEl usuario ya existente\n*****************\n1-Registrarse"));
		assertEquals(TAM_REGISTRO, ARCHIVO.length());
		// The exit label appears twice, so the menu is shown again after the unrecognised 7.
		assertEquals(3, ejecuta("7\n3\n").split("3.-salir").length);
	}

	@Test
	void registroAgregaUnaVezCadaNombre() throws Exception {
		// Registering ana again with another password adds nothing, leaving the startup record
		// plus ana.
		ejecuta("1\nana\nclave1\n1\nana\notra\n3\n");

		assertEquals(2 * TAM_REGISTRO, ARCHIVO.length());
	}

	@Test
	void inicioDeSesion() throws Exception {
		// The script has no exit option, so this relies on main returning after the successful
		// login, with its message printed last.
		String salida = ejecuta("1\nana\nclave1\n2\nana\nabell11\n2\nnadie\nx\n2\nana\nclave1\n");

		assertTrue(salida.contains("CONTRASEÑA INCORRECTA"));
		assertTrue(salida.contains("El usuario no existe, favor de registrar un usuario"));
		assertTrue(salida.endsWith("EL USUARIO EXISTE EN EL ARCHIVO\n"));
	}

	@Test
	void usuariosPersistenEntreInicios() throws Exception {
		// The second, separate run must find luis in the file written by the first.
		ejecuta("1\nluis\nsecreto\n3\n");

		assertTrue(ejecuta("2\nluis\nsecreto\n").endsWith("EL USUARIO EXISTE EN EL ARCHIVO\n"));
	}

	@Test
	void registroCortaRellenaYLeeHastaElFinal() throws Exception {
		Usuarios usuarios = new Usuarios("usuarios.dat", 84);
		// archivo is protected and shares the package, so the test opens it itself and bypasses
		// the menu.
		usuarios.archivo = new RandomAccessFile(ARCHIVO, "rw");
		usuarios.escribeUsuario(new Usuario("nombre_de_mas_de_veinte", "contraseña"));
		usuarios.archivo.seek(0);

		Usuario leido = usuarios.leeUsuario();
		// The 23-character name is cut to its first 20 characters.
		assertEquals("nombre_de_mas_de_vei", leido.getUsuario());
		assertEquals("contraseña", leido.getContrasena());
		// Reading past the only record makes readChar throw EOFException.
		assertThrows(EOFException.class, usuarios::leeUsuario);
		usuarios.archivo.close();
	}
}
