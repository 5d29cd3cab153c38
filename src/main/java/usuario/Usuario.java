/*
 * Holds a user name and password pair. equals matches both fields, while equalsNombreUsuario
 * matches only the name, so a name clash and a full credential match can be tested separately.
 */
package usuario;

public class Usuario {
	private String usuario;
	private String contrasena;

	public Usuario() {
	}

	public Usuario(String usuario, String contrasena) {
		this.usuario = usuario;
		this.contrasena = contrasena;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getContrasena() {
		return contrasena;
	}

	public void setContrasena(String contrasena) {
		this.contrasena = contrasena;
	}

	public boolean equalsNombreUsuario(Usuario otro) { // Mismo nombre de usuario
		// Throws NullPointerException when this object's name is null, as after the no-argument
		// constructor.
		return usuario.equals(otro.usuario);
	}

	@Override
	public boolean equals(Object obj) { // Mismo nombre de usuario y contraseña
		if (!(obj instanceof Usuario)) {
			return false;
		}
		Usuario otro = (Usuario) obj;
		// The name is checked first, so a different name returns false before any password
		// comparison. A null password on this side throws.
		return equalsNombreUsuario(otro) && contrasena.equals(otro.contrasena);
	}
}
