/*
 * Drives the user file from the console. It appends a sample user, checks its name, and appends it
 * again to show the duplicate message. It then loops on a register and login menu. The first
 * append must run before any lookup, because lookups open the file read-only and fail when it is
 * missing.
 */
package login;

import java.util.Scanner;

import usuario.Usuario;

public class Prueba {
	public static void main(String[] args) throws Exception {
		UsuariosArchivo usuariosArchivos = new UsuariosArchivo();

		Usuario u1 = new Usuario("abel123", "abell11");

		// Agregar usuario
		try {
			usuariosArchivos.agregarUsuario(u1);
		} catch (Exception e) {
			throw new Exception(e);
		}

		// Verificar si existe el nombre de usuario
		try {
			if (usuariosArchivos.existeNombreUsuario(new Usuario("abel123", "abell11"))) {
				System.out.println("El usuario existe");
			} else {
				System.out.println("El usuario no existe");
			}
		} catch (Exception e) {
			throw new Exception(e);
		}

		// Agregar nuevamente el usuario, debe decir que el usuario ya existe
		try {
			// The name is already stored by now, so UsuariosArchivo prints its duplicate message
			// instead of throwing.
			usuariosArchivos.agregarUsuario(u1);
		} catch (Exception e) {
			throw new Exception(e);
		}
		// Variables
		int opcion = 0;
		String usuarioleer = "";
		String contraleer = "";
		Scanner	tec=new Scanner(System.in);
		
		//Logica
		while(opcion!=3) {
		System.out.println("*****************");
		System.out.println("1-Registrarse");
		System.out.println("2.-Iniciar sesión");
		System.out.println("3.-salir");
		System.out.println("******************");
		// Non-numeric input becomes 0 and falls to the default branch. The nextLine call then
		// drops the rest of the line, so the bad token is not read again and the next prompt reads
		// the username rather than a leftover newline.
		opcion= tec.hasNextInt() ? tec.nextInt() : 0;
		tec.nextLine();
		
		switch (opcion) {
		case 1:
			System.out.print("Nombre de usuario: ");
			usuarioleer = tec.nextLine();
			System.out.print("contraseña: ");
			contraleer = tec.nextLine();
			try {
				usuariosArchivos.agregarUsuario(new Usuario(usuarioleer, contraleer));
			} catch (Exception e) {
				throw new Exception("El usuario ya existe" + e);
			}
			break;
		case 2:
			System.out.print("Nombre de usuario: ");
			usuarioleer = tec.nextLine();
			System.out.print("contraseña: ");
			contraleer = tec.nextLine();
			// The name is checked first so that an unknown name and a wrong password get different
			// messages; a full match sets opcion to 3, which ends the loop.
			if(usuariosArchivos.existeNombreUsuario(new Usuario(usuarioleer, contraleer))) {
				if(usuariosArchivos.existeUsuario(new Usuario(usuarioleer, contraleer))) {
					System.out.println("EL USUARIO EXISTE EN EL ARCHIVO");
					opcion = 3;
				}else {
					System.out.println("CONTRASEÑA INCORRECTA");
				}
			}else {
				System.out.println("El usuario no existe, favor de registrar un usuario");
			}
			
			break;
		case 3:
			
			break;
		default:
			break;
		}
		}
	}
}
