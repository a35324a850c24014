package SERVICES;

import ENTITY.User;

import SECURITY.Sistema;

/**
 * The session: the user who logged in and the licence state read at login.
 */
public class LoggedUser {

    private final User usuario;
    private final Sistema sistema;

    public LoggedUser(User usuario, Sistema sistema) {
        this.usuario = usuario;
        this.sistema = sistema;
    }

    public User getUsuario() {
        return usuario;
    }

    public Sistema getSistema() {
        return sistema;
    }
}
