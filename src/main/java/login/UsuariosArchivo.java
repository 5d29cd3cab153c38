/*
 * Wraps a Usuarios store on usuarios.dat with record size 84. Lookup failures become Errors, and a
 * user whose name is already stored is not appended.
 */
package login;

import java.io.IOException;

import usuario.Usuario;

public class UsuariosArchivo {
	private Usuarios totalUsuarios;	

	public UsuariosArchivo() {
		totalUsuarios = new Usuarios("usuarios.dat", 84);
		
	}
	public boolean existeNombreUsuario(Usuario usuario) {	    // Verificar si el nombre de usuario existe

		boolean existe;

		try {
			existe = totalUsuarios.existeNombreUsuario(usuario);
		} catch (Exception e) {
			throw new Error("No se puede acceder al usuario");
		}
		return existe;
	}
	
	public boolean existeUsuario(Usuario usuario) {	    // Verificar si el usuario existe

		boolean existe;

		try {
			existe = totalUsuarios.existeUsuario(usuario);
		} catch (Exception e) {
			throw new Error("No se puede acceder al usuario");
		}
		return existe;
	}
	/**
	 * A found record is signalled by throwing inside the try, so a duplicate and any I/O failure
	 * both end in the same printed message and never reach the caller.
	 */
	public void agregarUsuario(Usuario usuario) throws IOException, Exception { // Agregar un nuevo usuario

		Usuario usuarioBuscar;

		try {
			usuarioBuscar = totalUsuarios.obtenUsuario(usuario);

			if (usuarioBuscar != null) {
				throw new Exception();
			}
			totalUsuarios.agregaUsuario(usuario);
		} catch (Exception pe) {

			System.out.println("El usuario ya existente");
		}

	}

}
