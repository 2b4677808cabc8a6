// Stand-in: the apis of the cinema gateway replacement (see LocalGateway) for comments, community, discussions, articles and chat,
// computed from its catalogue.
package localgateway;

class CommunityApis {

    static void registerAll(LocalGateway gateway) {
    }
}
