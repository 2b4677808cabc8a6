// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for the home feed, popups, video, live, search, widget and badges,
// computed from its catalogue.
package localgateway;

class HomeApis {

    static void registerAll(LocalGateway gateway) {
    }
}
